package net.garsator.manage.api.terminal;

import java.lang.reflect.InvocationTargetException;

import net.garsator.manage.exception.GarsatorCommandException;

/**
 * Terminal operations for one session: command completion, command execution, help, prompt and
 * console header. GarsatorCommandException is unchecked, so listing it in a throws clause does
 * not force callers to catch it. The reflection exceptions are checked and must be handled.
 */
public interface GarsatorTerminal {

	/**
	 * The two completion styles locate the word to complete differently: by a cursor offset into
	 * the command, or by passing the word itself.
	 */
	CompleteOptions completeCommand(String session, String completeCommand, int cursorPosition) throws GarsatorCommandException;

	CompleteOptions completeCommand(String session, String completeCommand, int cursorPosition, boolean isOperator, boolean isOnline) throws GarsatorCommandException;
	
	CompleteOptions completeCommand(String session,String completeCommand, String targetWord) throws GarsatorCommandException;

	CompleteOptions completeCommand(String session,String completeCommand, String targetWord, boolean isOperator, boolean isOnline) throws GarsatorCommandException;

	String elaborateCommand(String session, String command) throws GarsatorCommandException, IllegalAccessException, IllegalArgumentException, InvocationTargetException;

	String elaborateCommand(String session, String command, boolean onlineRequest, InteractiveWrapper completePeer ) throws GarsatorCommandException, IllegalAccessException, IllegalArgumentException, InvocationTargetException;

	String getConsoleHeader();

	String getConsoleHeader(boolean isOperator, boolean isOnline);

	String getConsoleHeader(String session, final String userId, final String ipAddress, boolean isOperator, final String sessionInfo, boolean isOnline, final String roleId);

	String getHelp(String session, String command, String verbosity, boolean isOperator);

	String getHelp(String session, String command, String prefix, boolean isOperator,boolean isAdvanceUser, boolean isOnline);

	String getPrompt(String session, String prefix);

	String getSessionFromThread();

	/**
	 * isOnline is a String here, unlike the boolean flags in the other methods.
	 */
	void setPrompt(String session, String isOnline, String prefix);

	void setSessionInThread(String session);

}
