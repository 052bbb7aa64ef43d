/*
 * Entry point of the terminal client. It starts every bean, reads lines through JLine and hands
 * each one to the controller's GarsatorTerminal under a single fixed session, printing the reply
 * or the error. It stops at end of input or at an allowed exit, then stops the beans. Tab
 * completion asks the same terminal for options at the cursor, and interactive commands read their
 * further lines from the same reader through the wrapper's input stream.
 */
package net.garsator.farmer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import net.garsator.client.FarmerController;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.api.terminal.InteractiveWrapper;
import net.garsator.rpc.completer.CompleterRecord;
import net.garsator.utils.LogUtils;

import org.jline.reader.Candidate;
import org.jline.reader.EndOfFileException;
import org.jline.reader.LineReader;
import org.jline.reader.LineReaderBuilder;
import org.jline.reader.UserInterruptException;
import org.jline.terminal.Terminal;
import org.jline.terminal.TerminalBuilder;

/**
 * The start of the terminal client: starts the beans and runs the read-eval-print loop of the
 * controller's terminal on a JLine reader, with Tab completion. Lines piped on standard input run
 * the same way.
 */
public class GarsatorShell {

	private static final String PROMPT_PREFIX = "garsator";
	/**
	 * The only session this shell uses. The terminal keys its prompt and the controller keys its
	 * UserSession by this name.
	 */
	private static final String SESSION = "console";

	public static void main(final String[] args) throws IOException {
		FarmerController.startAllBeans();
		final TerminalClientController controller = GarsatorFarmer.getInstance().getTerminalClientController();
		final GarsatorTerminal garsatorTerminal = controller.getGarsatorTerminal();
		// Set on the main thread before the header is printed, so getConsoleHeader finds the
		// session.
		garsatorTerminal.setSessionInThread(SESSION);
		// dumb(true) lets the builder fall back to a dumb terminal when no system terminal is
		// available. Try-with-resources closes the terminal before the beans stop.
		try (Terminal terminal = TerminalBuilder.builder().system(true).dumb(true).build()) {
			final LineReader reader = LineReaderBuilder.builder().terminal(terminal)
					.completer((lineReader, line, candidates) -> {
						// Each option becomes a complete candidate: its completer name is both the
						// value and the display text, and its summary is the description.
						for (CompleterRecord option : garsatorTerminal.completeCommand(SESSION, line.line(), line.cursor()).getOptions()) {
							candidates.add(new Candidate(option.getCompleterName(), option.getCompleterName(), null,
									option.getCompleterSummary(), null, null, true));
						}
					}).build();
			final PrintWriter out = terminal.writer();
			final InteractiveWrapper console = new InteractiveWrapper();
			// Interactive commands such as login read their answers as further lines of this same
			// reader.
			console.setInputStream(lineInput(reader));
			console.setOutputStream(terminal.output());
			out.println(garsatorTerminal.getConsoleHeader());
			while (true) {
				// Refreshed before every prompt, so the online marker follows login and logout.
				garsatorTerminal.setPrompt(SESSION, String.valueOf(controller.getUserSession(SESSION).getGarsatorUserClient() != null), PROMPT_PREFIX);
				final String line;
				try {
					line = reader.readLine(garsatorTerminal.getPrompt(SESSION, PROMPT_PREFIX));
				} catch (UserInterruptException e) {
					continue;
				} catch (EndOfFileException e) {
					break;
				}
				if ("exit".equals(line.trim())) {
					// Exit is refused only when the controller setting is exactly the string true.
					if ("true".equals(controller.isExitDisabled())) {
						out.println("exit is disabled");
						out.flush();
						continue;
					}
					break;
				}
				try {
					final String reply = garsatorTerminal.elaborateCommand(SESSION, line, false, console);
					if (!reply.isEmpty()) {
						out.println(reply);
					}
				} catch (Exception e) {
					// Reflective calls wrap the command's own exception, so it is unwrapped to
					// show the real message.
					final Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
					out.println("error: " + cause.getMessage());
					// The full trace is printed only when stackTraceEnable is exactly true.
					if ("true".equals(controller.isStackTraceEnable())) {
						out.println(LogUtils.stackTraceToString(cause));
					}
				}
				out.flush();
			}
		}
		FarmerController.stopAllBeans();
	}

	/**
	 * What an interactive command reads: each read takes the next line of the reader.
	 */
	private static InputStream lineInput(final LineReader reader) {
		return new InputStream() {
			// Holds the unread rest of the current line. It starts empty, so the first read
			// fetches a line.
			private ByteArrayInputStream current = new ByteArrayInputStream(new byte[0]);

			@Override
			public int read() {
				final byte[] single = new byte[1];
				// Builds on the bulk read and masks the byte to 0..255, as the InputStream
				// contract requires, keeping -1 for end of input.
				return read(single, 0, 1) < 0 ? -1 : single[0] & 0xff;
			}

			@Override
			public int read(final byte[] buffer, final int offset, final int length) {
				// When the buffer is empty, the read blocks on the reader with an empty prompt and
				// puts back the newline that readLine strips. End of input or Ctrl-C reports -1.
				if (current.available() == 0) {
					try {
						current = new ByteArrayInputStream((reader.readLine("") + "\n").getBytes(StandardCharsets.UTF_8));
					} catch (EndOfFileException | UserInterruptException e) {
						return -1;
					}
				}
				return current.read(buffer, offset, length);
			}
		};
	}

}
