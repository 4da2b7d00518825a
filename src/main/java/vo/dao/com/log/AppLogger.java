/*
 * Wraps a java.util.logging Logger so that errors are logged at SEVERE with their throwable.
 */
package vo.dao.com.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thin wrapper over java.util.logging used by all classes of the application.
 */
public class AppLogger {

	private Logger logger;

	private AppLogger(Logger logger) {
		this.logger = logger;
	}

	public static AppLogger getLogger(String name) {
		// Each call makes a new wrapper, but Logger.getLogger returns the same logger for the same
		// name.
		return new AppLogger(Logger.getLogger(name));
	}

	public void error(String message, Throwable throwable) {
		logger.log(Level.SEVERE, message, throwable);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void severe(String message) {
		logger.severe(message);
	}
}
