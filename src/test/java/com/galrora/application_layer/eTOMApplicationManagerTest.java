package com.galrora.application_layer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class eTOMApplicationManagerTest {

	/** getSoftwareRootFolder of the class loaded with that folder as its classpath root. */
	private static Object[] rootFolderTwice(Path classes) throws Exception {
		URL program = eTOMApplicationManager.class.getProtectionDomain().getCodeSource().getLocation();
		return rootFolderTwice(classes.toUri().toURL(), program);
	}

	/** getSoftwareRootFolder of the class loaded from that classpath. */
	private static Object[] rootFolderTwice(URL... classpath) throws Exception {
		try (URLClassLoader loader = new URLClassLoader(classpath, null)) {
			Class<?> type = loader.loadClass(eTOMApplicationManager.class.getName());
			Object manager = type.getDeclaredConstructor().newInstance();
			Method rootFolder = type.getMethod("getSoftwareRootFolder");
			return new Object[] { rootFolder.invoke(manager), rootFolder.invoke(manager) };
		}
	}

	@Test
	void theRootFolderIsTheNearestInstallationFolderElseTheFilesystemRootAndIsCached(@TempDir Path tmp)
			throws Exception {
		// "GALRORA" alone is compared case-sensitively, so "galrora" is walked past.
		Object[] found = rootFolderTwice(Files.createDirectories(tmp.resolve("ArchiTAM/galrora/classes")));
		assertEquals(tmp.resolve("ArchiTAM").toFile(), found[0]);
		assertSame(found[0], found[1]);

		Object[] none = rootFolderTwice(Files.createDirectories(tmp.resolve("other/classes")));
		assertEquals(null, ((File) none[0]).getParentFile());

		// In a jar the classpath has no root folder: the walk starts from the jar.
		Path jar = Files.createDirectories(tmp.resolve("DEVUSER/lib")).resolve("program.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
				InputStream in = eTOMApplicationManager.class.getResourceAsStream("eTOMApplicationManager.class")) {
			out.putNextEntry(new JarEntry("com/galrora/application_layer/eTOMApplicationManager.class"));
			in.transferTo(out);
		}
		assertEquals(tmp.resolve("DEVUSER").toFile(), rootFolderTwice(jar.toUri().toURL())[0]);
	}
}
