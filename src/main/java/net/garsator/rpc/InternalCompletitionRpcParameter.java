/*
 * Completion manager for reflected RPC parameters. It keeps the parameter bound through
 * setRpcParameter and returns it from getMethod.
 */
package net.garsator.rpc;

import net.garsator.manage.api.terminal.CommandWord;
import net.garsator.manage.api.terminal.CompleteOptions;
import net.garsator.rpc.completer.RpcParameterCompletionManager;

/**
 * Completion manager named by InternalGarsatorRpcParameter.completitionClass.
 */
public class InternalCompletitionRpcParameter implements RpcParameterCompletionManager {

	private RpcParameter rpcParameter=null;
	
	@Override
	public CompleteOptions complete(final CommandWord targetWord, final String completeCommand, final int cursorPosition) {
		// Returns null for every word, command and cursor, so callers get null here rather than an
		// empty CompleteOptions.
		return null;
	}

	/**
	 * @return the rpcParameter
	 */
	public RpcParameter getMethod() {
		return this.rpcParameter;
	}

	@Override
	public void setRpcParameter(final RpcParameter rpcParameter) {
		this.rpcParameter=rpcParameter;
	}

}
