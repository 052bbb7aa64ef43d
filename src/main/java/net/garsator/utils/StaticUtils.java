package net.garsator.utils;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Class path helpers for the farmer's bean scan.
 */
public class StaticUtils {

	private static final Logger logger = Logger.getLogger(StaticUtils.class.getName());

	/**
	 * Every class under basePackage, sub-packages included, found with Guava's ClassPath in
	 * directories and jars alike. A class that cannot be loaded is logged and skipped.
	 */
	public static Set<Class<?>> findAllClassesUsingGoogleGuava(final String basePackage) throws IOException {
		final Set<Class<?>> reply = new HashSet<>();
		for (ClassPath.ClassInfo info : ClassPath.from(StaticUtils.class.getClassLoader())
				.getTopLevelClassesRecursive(basePackage)) {
			try {
				reply.add(info.load());
			} catch (LinkageError e) {
				logger.warning("skipping " + info.getName() + " " + e);
			}
		}
		return reply;
	}

	private StaticUtils() {
		throw new UnsupportedOperationException("Just for static usage");
	}
}
