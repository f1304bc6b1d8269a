/*
 * Small replacement of the maker's "mailling" library, written from its callers in this program:
 * it keeps the mail settings that the start assigns. Nothing in this program sends a mail.
 */
package mailling;

public class MailManager {

	private static boolean useHttpMailing;
	private static MailManager instance;

	private String serverIP;
	private String receiverMailAddress;
	private String senderMailAddress;
	private String smtpLogin;
	private String smtpPassword;

	public static void setUseHttpMailing(boolean use) {
		useHttpMailing = use;
	}

	public static MailManager getInstance() {
		if (instance == null) {
			instance = new MailManager();
		}
		return instance;
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}

	public void setReceiverMailAddress(String address) {
		receiverMailAddress = address;
	}

	public void setSenderMailAddress(String address) {
		senderMailAddress = address;
	}

	public void setSmtpLogin(String login) {
		smtpLogin = login;
	}

	public void setSmtpPassword(String password) {
		smtpPassword = password;
	}
}
