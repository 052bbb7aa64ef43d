/*
 * Interaction modes for an RPC method; GarsatorRpcMethod uses NONE by default.
 */
package net.garsator.manage.annotation;

public enum InteractiveRequest {
    ALLOW_INTERACTIVE, MUST_BE_INTERACTIVE, NONE
}
