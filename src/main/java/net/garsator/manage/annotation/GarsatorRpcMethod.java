/*
 * Runtime-retained metadata for an RPC method. Name, description, summary and the activation
 * manager class have no defaults and must be given. The group defaults to System Commands, the
 * interactive mode to NONE and the view order to 100.
 */
package net.garsator.manage.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.garsator.rpc.RpcMethodActivationManager;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface GarsatorRpcMethod {

    String description();

    String group() default "System Commands";

    InteractiveRequest interactiveRequest() default InteractiveRequest.NONE;

    Class<? extends RpcMethodActivationManager> manageClass();

    String name();

    String summary();

    int viewOrder() default 100;
}
