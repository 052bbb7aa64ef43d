/*
 * Runs, completes and documents the commands that GarsatorFarmer registers as RpcMethod objects. A
 * command is listed only if it is visible for the session, neither its name nor its group is
 * black-listed by the controller, and the operator and login state allow it. Execution checks the
 * black lists and then the method's own active test. The controller supplies the black lists, the
 * colour flag and the user sessions. This class keeps a prompt per session, plus a ThreadLocal
 * holding the session last set on the current thread, which calls made without a session argument
 * read back.
 */
package net.garsator.farmer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.garsator.manage.api.terminal.CommandWord;
import net.garsator.manage.api.terminal.CompleteOptions;
import net.garsator.manage.api.terminal.GarsatorTerminal;
import net.garsator.manage.api.terminal.InteractiveWrapper;
import net.garsator.manage.exception.GarsatorCommandException;
import net.garsator.rpc.RpcMethod;
import net.garsator.rpc.RpcParameter;
import net.garsator.rpc.completer.CompleterRecord;
import net.garsator.rpc.completer.RpcParameterCompleter;

/**
 * The terminal of the controller: runs a typed line as a command of GarsatorFarmer, completes it,
 * writes the help, and keeps the prompt of each session and the session of the current thread.
 */
public class GarsatorConsoleTerminal implements GarsatorTerminal {

	/**
	 * ANSI escape for bold green. It is wrapped around headers and prompts only when the
	 * controller's colored setting is exactly the string true, and COLOR_RESET follows it to
	 * restore the default.
	 */
	private static final String COLOR_PROMPT = "\u001B[1;32m";
	private static final String COLOR_RESET = "\u001B[0m";

	private final TerminalClientController controller;
	/**
	 * Prompt text that setPrompt stores per session. A session missing here falls back in
	 * getPrompt to prefix plus "> ".
	 */
	private final Map<String, String> prompts = new HashMap<>();
	/**
	 * Session of the calling thread, set by elaborateCommand and setSessionInThread. The
	 * controller's commands and the console header read it from here, since they take no session
	 * argument.
	 */
	private final ThreadLocal<String> sessionInThread = new ThreadLocal<>();

	public GarsatorConsoleTerminal(final TerminalClientController controller) {
		this.controller = controller;
	}

	@Override
	public CompleteOptions completeCommand(final String session, final String completeCommand, final int cursorPosition) throws GarsatorCommandException {
		// Operator mode means the controller holds a management client. Online means the session's
		// UserSession holds a user client.
		return completeCommand(session, completeCommand, cursorPosition, isOperator(), isOnline(session));
	}

	/**
	 * The first word completes to the commands, a parameter key or an empty word to the options
	 * not typed yet, and the word after a parameter key to what its completion manager offers.
	 */
	@Override
	public CompleteOptions completeCommand(final String session, final String completeCommand, final int cursorPosition, final boolean isOperator, final boolean isOnline) throws GarsatorCommandException {
		final CommandWord[] words = CommandWord.getArrayFromCommand(completeCommand, true);
		// Walks to the word that holds the cursor. If no word holds it, index ends at words.length
		// and the word being completed is the empty string.
		int index = 0;
		while (index < words.length && !words[index].isCursorInside(cursorPosition)) {
			index++;
		}
		final String word = index < words.length ? words[index].getWord() : "";
		final List<CompleterRecord> options = new ArrayList<>();
		final Map<String, RpcMethod> commands = GarsatorFarmer.getRpcCommands();
		// First word: every listed command whose completer name starts with the typed text, taken
		// in the key order of the TreeMap copy.
		if (index == 0) {
			for (RpcMethod method : new TreeMap<>(commands).values()) {
				if (method.getCompleterName().startsWith(word) && isListed(session, method, isOperator, isOnline)) {
					options.add(method);
				}
			}
		} else if (index < words.length && commands.containsKey(words[0].getWord())) {
			final RpcMethod method = commands.get(words[0].getWord());
			final CommandWord previous = words[index - 1];
			// Value position: the previous word is a key and the current one is not. The parameter
			// whose names contain that key completes it, so for "cmd --file x" with the cursor in
			// x, the --file parameter's completer answers. A null reply or a null options array
			// adds nothing.
			if (!words[index].isParameterKey() && previous.isParameterKey()) {
				for (RpcParameter parameter : method.getParameters()) {
					if (Arrays.asList(parameter.getAnnotation().names()).contains(previous.getWord())) {
						final CompleteOptions reply = parameter.getCompletition().complete(words[index], completeCommand, cursorPosition);
						if (reply != null && reply.getOptions() != null) {
							options.addAll(Arrays.asList(reply.getOptions()));
						}
					}
				}
			} else if (words[index].isParameterKey() || word.isEmpty()) {
				for (RpcParameter parameter : method.getParameters()) {
					final String[] names = parameter.getAnnotation().names();
					for (int position = 0; position < names.length; position++) {
						if (names[position].startsWith(word) && !isTyped(words, index, names[position])) {
							options.add(new RpcParameterCompleter(parameter, position));
						}
					}
				}
			}
		}
		return new CompleteOptions(options.toArray(new CompleterRecord[options.size()]), completeCommand, cursorPosition);
	}

	@Override
	public CompleteOptions completeCommand(final String session, final String completeCommand, final String targetWord) throws GarsatorCommandException {
		return completeCommand(session, completeCommand, targetWord, isOperator(), isOnline(session));
	}

	/**
	 * The word is found by its text, the last one that matches; an empty or missing word is the
	 * end of the line.
	 */
	@Override
	public CompleteOptions completeCommand(final String session, final String completeCommand, final String targetWord, final boolean isOperator, final boolean isOnline) throws GarsatorCommandException {
		// Starts at the end of the line, and each matching word overwrites the cursor. For "a b a"
		// with target "a", the cursor ends at the end position of the third word.
		int cursor = completeCommand.length();
		for (CommandWord word : CommandWord.getArrayFromCommand(completeCommand, false)) {
			if (!targetWord.isEmpty() && word.getWord().equals(targetWord)) {
				cursor = word.getEndPosition();
			}
		}
		return completeCommand(session, completeCommand, cursor, isOperator, isOnline);
	}

	@Override
	public String elaborateCommand(final String session, final String command) throws GarsatorCommandException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		return elaborateCommand(session, command, false, null);
	}

	@Override
	public String elaborateCommand(final String session, final String command, final boolean onlineRequest, final InteractiveWrapper completePeer) throws GarsatorCommandException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		// Set before anything else so that code run by the command, such as the controller's login
		// and logout, finds this session on the thread. This also holds when the line turns out
		// blank.
		setSessionInThread(session);
		final CommandWord[] words = CommandWord.getArrayFromCommand(command, false);
		// A blank line gives an empty reply, which the shell does not print.
		if (words.length == 0) {
			return "";
		}
		// Checks run in this order: unknown name, black-listed name or group, then the method's
		// own active test. The reason that test gives goes into the exception message.
		final RpcMethod method = GarsatorFarmer.getRpcCommands().get(words[0].getWord());
		if (method == null) {
			throw new GarsatorCommandException("command not found: " + words[0].getWord());
		}
		if (isDisabled(method)) {
			throw new GarsatorCommandException("command disabled: " + words[0].getWord());
		}
		if (!method.isActive(session)) {
			throw new GarsatorCommandException(words[0].getWord() + ": " + method.whyIsDisactive(session));
		}
		// Colour is passed as true only for the exact string true. The two-argument overload
		// passes a null interactive wrapper.
		return method.execution(command, "true".equals(controller.iscolored()), completePeer);
	}

	@Override
	public String getConsoleHeader() {
		final String session = getSessionFromThread();
		// The null check avoids asking isOnline about a null session. Asking would make the
		// controller create a UserSession under a null key.
		return getConsoleHeader(isOperator(), session != null && isOnline(session));
	}

	@Override
	public String getConsoleHeader(final boolean isOperator, final boolean isOnline) {
		// Local console defaults: the operating system user name, localhost as the address, and no
		// session info or role.
		return getConsoleHeader(getSessionFromThread(), System.getProperty("user.name"), "localhost", isOperator, null, isOnline, null);
	}

	@Override
	public String getConsoleHeader(final String session, final String userId, final String ipAddress, final boolean isOperator, final String sessionInfo, final boolean isOnline, final String roleId) {
		final StringBuilder header = new StringBuilder("Garsator terminal client, started ")
				.append(new Date(GarsatorFarmer.getInstance().getStartingTime()))
				.append("\nuser ").append(userId).append(" from ").append(ipAddress)
				.append(isOperator ? ", operator client active" : "")
				.append(isOnline ? ", logged in" : "");
		if (sessionInfo != null) {
			header.append("\n").append(sessionInfo);
		}
		if (roleId != null) {
			header.append("\nrole ").append(roleId);
		}
		header.append("\ntype help for the commands, exit to leave");
		return colored(header.toString());
	}

	@Override
	public String getHelp(final String session, final String command, final String verbosity, final boolean isOperator) {
		// The advanced-user flag comes from the session's UserSession, which the controller
		// creates on first use. The verbosity argument is handed on as the name prefix.
		return getHelp(session, command, verbosity, isOperator, controller.getUserSession(session).isAdvancedUser(), isOnline(session));
	}

	/**
	 * Without a command, the listed commands by group with their summaries; with one, its
	 * description and its options. prefix keeps only the commands whose name starts with it.
	 */
	@Override
	public String getHelp(final String session, final String command, final String prefix, final boolean isOperator, final boolean isAdvanceUser, final boolean isOnline) {
		final StringBuilder help = new StringBuilder();
		final Map<String, RpcMethod> commands = GarsatorFarmer.getRpcCommands();
		// With a command given, an unknown, black-listed or invisible one all raise the same
		// not-found error.
		if (command != null && !command.isEmpty()) {
			final RpcMethod method = commands.get(command);
			if (method == null || isDisabled(method) || !method.isVisible(session)) {
				throw new GarsatorCommandException("command not found: " + command);
			}
			help.append(method.getCompleterName()).append(": ").append(method.getCompleterDescription());
			final List<RpcParameter> parameters = new ArrayList<>(method.getParameters());
			// A null comparator means natural ordering, so RpcParameter must be Comparable,
			// otherwise the sort throws ClassCastException.
			parameters.sort(null);
			for (RpcParameter parameter : parameters) {
				help.append("\n  ").append(String.join(", ", parameter.getAnnotation().names()))
						.append(parameter.getAnnotation().mandatary() ? " (mandatory)" : "")
						.append(": ").append(parameter.getAnnotation().description());
			}
			return help.toString();
		}
		// The TreeMap prints groups in group-name order, and each group's commands are sorted by
		// name below.
		final Map<String, List<RpcMethod>> groups = new TreeMap<>();
		for (RpcMethod method : commands.values()) {
			// On top of isListed, a user who is not advanced never sees operator-client or
			// user-client commands, even when those clients exist.
			if ((prefix == null || method.getCompleterName().startsWith(prefix)) && isListed(session, method, isOperator, isOnline)
					&& (isAdvanceUser || !(method.isOperatorClientMethod() || method.isUserClientMethod()))) {
				groups.computeIfAbsent(method.getCompleterGroup(), key -> new ArrayList<>()).add(method);
			}
		}
		for (Map.Entry<String, List<RpcMethod>> group : groups.entrySet()) {
			help.append(group.getKey()).append(":\n");
			group.getValue().sort((first, second) -> first.getCompleterName().compareTo(second.getCompleterName()));
			for (RpcMethod method : group.getValue()) {
				help.append("  ").append(method.getCompleterName()).append(" - ").append(method.getCompleterSummary()).append("\n");
			}
		}
		// trim drops the final newline. When nothing is listed the help is an empty string.
		return help.toString().trim();
	}

	@Override
	public String getPrompt(final String session, final String prefix) {
		// The online marker appears only after setPrompt has run for this session. Otherwise the
		// prompt is just the prefix and "> ".
		return colored(prompts.getOrDefault(session, prefix + "> "));
	}

	@Override
	public String getSessionFromThread() {
		return sessionInThread.get();
	}

	private String colored(final String text) {
		return "true".equals(controller.iscolored()) ? COLOR_PROMPT + text + COLOR_RESET : text;
	}

	private boolean isDisabled(final RpcMethod method) {
		// Disabled when either the command's name or its group is on the controller's black lists.
		// The controller rereads both on every call.
		return controller.isNameCommandDisable(method.getCompleterName()) || controller.isGroupCommandDisable(method.getCompleterGroup());
	}

	/**
	 * Visible for the session and not blacklisted; operator commands only with the operator
	 * client, user commands only once logged in.
	 */
	private boolean isListed(final String session, final RpcMethod method, final boolean isOperator, final boolean isOnline) {
		return method.isVisible(session) && !isDisabled(method) && (isOperator || !method.isOperatorClientMethod())
				&& (isOnline || !method.isUserClientMethod());
	}

	private boolean isOnline(final String session) {
		// Logged in means the UserSession holds a user client; logout sets it back to null. Asking
		// creates the UserSession if it does not exist yet.
		return controller.getUserSession(session).getGarsatorUserClient() != null;
	}

	private boolean isOperator() {
		return controller.getGarsatorManagementClient() != null;
	}

	/**
	 * Compares exact text against every word except the one being completed. A partly typed key at
	 * the cursor therefore does not hide its own completion.
	 */
	private boolean isTyped(final CommandWord[] words, final int current, final String name) {
		for (int index = 0; index < words.length; index++) {
			if (index != current && words[index].getWord().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setPrompt(final String session, final String isOnline, final String prefix) {
		// isOnline is a string, and only exactly true adds the marker. With prefix garsator the
		// prompt becomes garsator (online)> .
		prompts.put(session, prefix + ("true".equals(isOnline) ? " (online)" : "") + "> ");
	}

	@Override
	public void setSessionInThread(final String session) {
		sessionInThread.set(session);
	}

}
