/*
 * Contract for producing completion options for a command word from the input buffer and cursor,
 * given a set RPC parameter.
 */
package net.garsator.rpc.completer;

import net.garsator.manage.api.terminal.CommandWord;
import net.garsator.manage.api.terminal.CompleteOptions;
import net.garsator.rpc.RpcParameter;

public interface RpcParameterCompletionManager {

   public CompleteOptions complete(CommandWord command, String buffer, int cursor);

   public void setRpcParameter(RpcParameter rpcParameter);

}
