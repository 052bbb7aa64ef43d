package net.garsator.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Helpers to put a stack trace in a log line.
 */
public class LogUtils {

	public static String stackTraceToString(final Throwable throwable) {
		final StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	/**
	 * Keeps only the first lines of the stack trace.
	 */
	public static String stackTraceToString(final Throwable throwable, final int lines) {
		final String[] all = stackTraceToString(throwable).split("\\R");
		return String.join("\n", Arrays.copyOf(all, Math.min(lines, all.length)));
	}

	private LogUtils() {
		throw new UnsupportedOperationException("Just for static usage");
	}
}
