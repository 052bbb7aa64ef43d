/*
 * Runtime-retained metadata for an RPC method parameter. Its names, description and completion
 * manager class have no defaults and must always be given. The remaining fields fall back to
 * defaults, including a 40-column single-line field and a view order of 100. Unlike
 * GarsatorManagementParameter, a parameter is optional unless mandatary is set.
 */
package net.garsator.manage.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.garsator.rpc.completer.RpcParameterCompletionManager;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Documented
public @interface GarsatorRpcParameter {

    boolean advancedConfigurationField() default false;

    Class<? extends RpcParameterCompletionManager> completitionClass();

    String defaultValue() default "";

    String description();

    int fieldColumns() default 40;

    int fieldLines() default 1;

    String fieldValidationRegEx() default ".*";

    boolean mandatary() default false;

    String[] names();

    String[] parameters() default {};

    int viewOrder() default 100;

}
