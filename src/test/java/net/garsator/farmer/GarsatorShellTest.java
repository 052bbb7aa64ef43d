/*
 * Runs GarsatorShell's main in a child JVM with the test's class path. It pipes a script of lines
 * to the child's standard input and reads what it printed from a file. The tests show that a
 * failing command prints an "error:" line and the shell goes on, that exit ends it with status 0
 * and skips the later lines, and that a refused exit lets the shell run to the end of its input.
 */
package net.garsator.farmer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GarsatorShellTest {

	/** Runs the real main in a new JVM with the given lines on its standard input. */
	static String shell(final Path folder, final String input) throws IOException, InterruptedException {
		// Standard output goes to a file and standard error is discarded, so the child never
		// blocks on a pipe that nobody reads.
		final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), GarsatorShell.class.getName())
				.directory(folder.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD)
				.redirectOutput(folder.resolve("output.txt").toFile()).start();
		process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
		// Closing the stream gives the shell end of input, which is what ends it after a refused
		// exit.
		process.getOutputStream().close();
		final boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		// Killed in every case, so a hung shell does not outlive the test; the assertion that
		// follows still reports the timeout.
		process.destroyForcibly();
		assertTrue(ended, "the shell did not end");
		assertEquals(0, process.exitValue());
		return Files.readString(folder.resolve("output.txt"));
	}

	@Test
	void pipedLinesRunUntilExitAndErrorsDoNotStopTheShell(@TempDir final Path folder) throws Exception {
		final String output = shell(folder, "nope\nmanual-add-plugin --name x --location file:/nothing/x.jar\nget-beans\nexit\nhelp\n");
		assertTrue(output.contains("error: command not found: nope"));
		assertTrue(output.contains("error: Unable to cache bundle: file:/nothing/x.jar"));
		assertTrue(output.contains(GarsatorTerminalClientController.class.getCanonicalName()));
		// help comes after exit, so the header of its listing must not appear.
		assertFalse(output.contains("System Commands"));
	}

	@Test
	void exitIsRefusedWhenDisabled(@TempDir final Path folder) throws Exception {
		final String output = shell(folder, "set-exit-disabled --exit-disabled true\nexit\nget-beans\n");
		assertTrue(output.contains("exit is disabled"));
		assertTrue(output.contains(GarsatorTerminalClientController.class.getCanonicalName()));
	}
}
