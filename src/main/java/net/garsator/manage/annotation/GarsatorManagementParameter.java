/*
 * Runtime-retained metadata for a management method parameter: description, default value, field
 * size of 40 columns by 1 line, a validation pattern, extra parameters and view order. Unlike
 * GarsatorRpcParameter, parameters are mandatory unless marked otherwise.
 */
package net.garsator.manage.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Documented
public @interface GarsatorManagementParameter {

    boolean advancedConfigurationField() default false;

    String defaultValue() default "";

    String description() default "management parameter";

    int fieldColumns() default 40;

    int fieldLines() default 1;

    String fieldValidationRegEx() default ".*";

    boolean mandatary() default true;

    String[] parameters() default {};

    int viewOrder() default 10;

}
