/*
 * Runs stubs/MasterStub.java as a separate JVM on a port it chose first, waits for the child's
 * ready line, and gives tests the HTTPS base address until close destroys the process.
 */
package net.garsator.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * Starts the master stand-in of stubs/ on a free loopback port for a test, and stops it.
 */
public class MasterStandIn implements AutoCloseable {

	public static final String CERTS = "stubs/certs/";

	private final Process process;
	private final int port;

	public MasterStandIn() throws IOException {
		// Binding port 0 makes the OS pick a free port; the socket closes again so the child can
		// bind that same number.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Runs the java binary of the current JDK in single-file source mode; stderr is discarded,
		// so a failed start shows only as a missing ready line.
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/MasterStub.java", String.valueOf(port)).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		// Blocks until the child prints its first line, so the constructor returns only once the
		// stub reports ready.
		final String line = out.readLine();
		if (line == null || !line.startsWith("MasterStub ready")) {
			process.destroy();
			throw new IOException("master stand-in did not start: " + line);
		}
	}

	@Override
	public void close() {
		process.destroy();
	}

	public String url() {
		return "https://127.0.0.1:" + port;
	}
}
