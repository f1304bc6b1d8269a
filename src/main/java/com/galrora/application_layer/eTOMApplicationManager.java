/*
 * Starts the application: main fills static settings on the launcher, data, mail and tutorial
 * classes, finds the installation folder with getSoftwareRootFolder, builds the icon and help-file
 * paths from that folder, and calls initialize last. getSoftwareRootFolder climbs from the
 * classpath root, or from the jar location, until it reaches a folder with one of four known
 * names, and caches what it finds.
 */
package com.galrora.application_layer;

import galrora.Launcher;
import galrora.data_layer.DataManager;
import galrora.presentation_layer.MainRootPane;
import galrora.presentation_layer.didacticiel.DidacticielBrain;

import java.awt.Dimension;
import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import mailling.MailManager;

public class eTOMApplicationManager {

	/**
	 * Null until the first getSoftwareRootFolder call; after that the cached folder is returned
	 * without searching again.
	 */
	private File rootDirectory;

	public File getSoftwareRootFolder() {
		if (rootDirectory != null) {
			return rootDirectory;
		}
		URL url = this.getClass().getResource("/");
		if (url == null) {
			// inside a jar there is no classpath root folder: start from the jar itself
			url = this.getClass().getProtectionDomain().getCodeSource().getLocation();
		}

		File file = null;
		try {
			// toURI decodes escapes such as %20 before the File is built; if that conversion
			// fails, the fallback uses the raw URL path, which keeps them.
			file = new File(url.toURI());
		} catch (URISyntaxException e) {
			e.printStackTrace();
			file = new File(url.getPath());
		}
		System.out.println(file.getParent());
		// walk up from the classpath root until a known installation folder is reached
		while (file.getParentFile() != null) {
			// Only "GALRORA" is compared case-sensitively; the other three names match in any
			// case.
			if (file.getName().equalsIgnoreCase("ARCHETOM")
					|| file.getName().equals("GALRORA")
					|| file.getName().equalsIgnoreCase("ArchiTAM")
					|| file.getName().equalsIgnoreCase("DEVUSER")) {
				break;
			}

			file = file.getParentFile();
			System.out.println(file.getParent());
		}
		// If no name matches, the walk stops at the filesystem root, the first folder with no
		// parent, and that root is cached and returned.
		rootDirectory = file;
		return file;
	}

	public static void main(String[] args) {
		try {

			Launcher.VERSION = "9.2.0";
			Launcher.policyNumber = 12;
			Launcher.screenShotSize = new Dimension(418, 196);
			Launcher.simpleNavigation = false;
			Launcher.displayGenerateReport = true;
			Launcher.displayITILMenu = true;
			Launcher.tamMode = false;
			Launcher.licenceDirectory = "c:/GalroRaWorkspaces";
			Launcher.maxDemoDays = 7;

			DataManager.DB_File_Name = "GalroRa9_2.mdb";
			MailManager.setUseHttpMailing(true);
			MailManager.getInstance().setServerIP("smtp.vendor.example");
			MailManager.getInstance().setReceiverMailAddress(
					"licensekeys@vendor.example");
			MailManager.getInstance().setSenderMailAddress(
					"licensekeys@vendor.example");
			MailManager.getInstance().setSmtpLogin("licensekeys@vendor.example");
			MailManager.getInstance().setSmtpPassword("<SMTP_PASSWORD>");

			// This is set before the icon and help-file paths below, because they are read back
			// from the launcher and built from this folder.
			Launcher
					.getInstance()
					.setSoftwareRootFolder(
							(new eTOMApplicationManager()).getSoftwareRootFolder());

			// Parts are joined with backslashes, so a root of D:\App gives
			// D:\App\resources\img\Galrora.gif.
			Launcher.frameIcon = Launcher.getInstance()
					.getSoftwareRootFolder()
					+ "\\resources\\img\\Galrora.gif";

			File helpFile = new File(Launcher.getInstance()
					.getSoftwareRootFolder()
					+ "\\resources\\ArcheTOM Basic User Guide v_9.1.2.pdf");
			DidacticielBrain.getInstance().setHelpFile(helpFile);

			Launcher.WORKSPACES_DFTCONTAINER = "c:/GalroRaWorkspaces/ArcheTOM/workspaces";

			final String[] classes = {
					"com.galrora.presentation_layer.synoptic.etom.Level1View_V4_0",
					"com.galrora.presentation_layer.synoptic.etom.Level2View_V4_0",
					"galrora.presentation_layer.steptree.NavigatorPanel",
					"galrora.presentation_layer.page_displayer.PageDisplayer" };
			MainRootPane.synopticsClassName = classes;
			Launcher.mainStyleSheet = "galrora_swing.css";

			final String[][] secondaryStyleSheets = {
					{ "synopticLevel2eTOM.css", "level2Synoptic" },
					{ "treeView.css", "treeView" } };
			Launcher.secondaryStyleSheet = secondaryStyleSheets;
			Launcher.getInstance().initialize();

		} catch (Throwable t) {
			// Any failure during setup is printed and swallowed, so main returns normally instead
			// of ending with an uncaught exception.
			t.printStackTrace();
		}
	}

}
