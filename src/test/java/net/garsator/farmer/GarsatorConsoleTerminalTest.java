/*
 * Drives the farmer's terminal in the same JVM. Before each test, every bean is started through
 * FarmerController, and the terminal client controller and its GarsatorTerminal are taken from the
 * GarsatorFarmer singleton. The tests then send completion requests and command lines under one
 * session name. They cover completion of command names and options, how the blacklist commands
 * refuse and hide a command or a whole group, how set-colored changes the prompt, the text of
 * help, and the exceptions for an unknown command, a missing option and a bad value. The beans are
 * stopped after each test and started again before the next.
 */
package net.garsator.farmer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.garsator.client.FarmerController;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.exception.GarsatorCommandException;
import net.garsator.manage.exception.InvalidParameterException;
import net.garsator.rpc.completer.CompleterRecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GarsatorConsoleTerminalTest {

	private static final String SESSION = "test";

	private TerminalClientController controller;
	private GarsatorTerminal terminal;

	@AfterEach
	void stop() {
		FarmerController.stopAllBeans();
	}

	@BeforeEach
	void start() {
		FarmerController.startAllBeans();
		// Looked up again in every test, because the beans were stopped and started anew since the
		// last one.
		controller = GarsatorFarmer.getInstance().getTerminalClientController();
		terminal = controller.getGarsatorTerminal();
	}

	/**
	 * Asks for completion with the cursor at the end of the line. It keeps only the option names,
	 * in the order the terminal returns them.
	 */
	private List<String> complete(final String line) {
		final List<String> names = new ArrayList<>();
		for (CompleterRecord option : terminal.completeCommand(SESSION, line, line.length()).getOptions()) {
			names.add(option.getCompleterName());
		}
		return names;
	}

	@Test
	void firstWordCompletesToCommandNames() {
		// 'he' begins only help, so the list holds exactly that one name, while 'set-' matches
		// several commands.
		assertEquals(List.of("help"), complete("he"));
		assertTrue(complete("set-").containsAll(List.of("set-colored", "set-log-level", "set-trust-all")));
		assertEquals(List.of("set-colored"), complete("set-col"));
	}

	@Test
	void laterWordCompletesToOptionsNotTypedYet() {
		// After a command name, both a bare '--' and an empty word offer help's only option.
		assertEquals(List.of("--command"), complete("help --"));
		assertEquals(List.of("--command"), complete("help "));
		// The list is sorted and cut to its first two entries, so the check holds whatever order
		// the terminal returns. Because --version is already typed, it is not among the offers.
		assertEquals(List.of("--location", "--name"), sorted(complete("manual-add-plugin --version 1 --")).subList(0, 2));
		assertFalse(complete("manual-add-plugin --version 1 --").contains("--version"));
		// A word typed as the value of an option gets no offers, even though 'he' would begin a
		// command name.
		assertEquals(List.of(), complete("help --command he"));
	}

	@Test
	void blacklistedCommandIsNotOffered() throws Exception {
		run("add-black-list-name-command --symbolic-name logout");
		// Once logout is blacklisted, 'log' completes only to login.
		assertEquals(List.of("login"), complete("log"));
	}

	private static List<String> sorted(final List<String> names) {
		// A null comparator sorts the list in place by the natural String order.
		names.sort(null);
		return names;
	}

	private String run(final String line) throws Exception {
		return terminal.elaborateCommand(SESSION, line);
	}

	@Test
	void typedLineChangesTheControllerAndThePrompt() throws Exception {
		assertEquals("garsator> ", terminal.getPrompt(SESSION, "garsator"));
		run("set-colored --colored true");
		assertEquals("true", controller.iscolored());
		// A coloured prompt starts with an ANSI escape sequence, and iscolored reports the flag as
		// the text "true".
		assertTrue(terminal.getPrompt(SESSION, "garsator").startsWith("\u001B["));
	}

	@Test
	void helpListsTheCommandsAndDescribesOne() throws Exception {
		final String list = run("help");
		assertTrue(list.startsWith("System Commands:"));
		assertTrue(list.contains("  get-beans - list the beans"));
		// help with --command gives the command's description, then one indented line for each
		// option, with mandatory ones marked.
		assertEquals("set-log-level: set the level of the program's log, as SEVERE, WARNING, INFO, FINE, FINEST or ALL\n"
				+ "  --level (mandatory): the log level", run("help --command set-log-level"));
	}

	@Test
	void blacklistedCommandIsRefusedAndHiddenUntilDeleted() throws Exception {
		// get-beans lists the active beans by canonical class name, so the controller's own name
		// shows that the command ran.
		assertTrue(run("get-beans").contains(GarsatorTerminalClientController.class.getCanonicalName()));
		run("add-black-list-name-command --symbolic-name get-beans");
		// A blacklisted name is refused with GarsatorCommandException and left out of help;
		// deleting it from the blacklist restores both.
		assertThrows(GarsatorCommandException.class, () -> run("get-beans"));
		assertFalse(run("help").contains("get-beans"));
		run("delete-black-list-name-command --symbolic-name get-beans");
		assertTrue(run("get-beans").contains(GarsatorTerminalClientController.class.getCanonicalName()));

		// The quotes keep the two-word group name as one value. Blacklisting the group blocks
		// help, which belongs to System Commands.
		run("add-black-list-group-command --symbolic-name \"System Commands\"");
		assertThrows(GarsatorCommandException.class, () -> run("help"));
	}

	@Test
	void unknownCommandMissingOptionAndBadValueAreErrors() throws Exception {
		assertEquals("command not found: nope", assertThrows(GarsatorCommandException.class, () -> run("nope")).getMessage());
		// A missing mandatory --level, or a value for --colored that is not a boolean, raises
		// InvalidParameterException.
		assertThrows(InvalidParameterException.class, () -> run("set-log-level"));
		assertThrows(InvalidParameterException.class, () -> run("set-colored --colored maybe"));
		// An unknown level gets past the option checks. The command's own exception comes back
		// wrapped, so its message is read from the cause.
		final Exception badLevel = assertThrows(Exception.class, () -> run("set-log-level --level NOPE"));
		assertEquals("unknown log level NOPE", badLevel.getCause().getMessage());
		run("set-log-level --level FINE");
	}
}
