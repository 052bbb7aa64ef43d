/*
 * RpcMethod forwards its per-session isActive, isVisible and whyIsDisactive queries here.
 */
package net.garsator.rpc;

public interface RpcMethodActivationManager {
    boolean isActive(String session);

    boolean isVisible(String session);

    void setRpcMethod(RpcMethod rpcMethod);

    String whyIsDisactive(String session);

}
