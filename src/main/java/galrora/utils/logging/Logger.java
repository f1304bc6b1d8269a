package galrora.utils.logging;

/**
 * Journal du programme. Its level comes from the system property galrora.logging; 0, the
 * default, is off.
 */
public class Logger {

	private static Logger instance;

	private final int level = Integer.getInteger("galrora.logging", 0);

	public static Logger getInstance() {
		if (instance == null) {
			instance = new Logger();
		}
		return instance;
	}

	public int getIslogging() {
		return level;
	}

	public void logMessage(String source, String message, String detail) {
		System.out.println("[" + source + "] " + message + " : " + detail);
	}
}
