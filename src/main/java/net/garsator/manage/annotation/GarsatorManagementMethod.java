/*
 * Runtime-retained metadata for a management method: description, group, summary and a view order,
 * with defaults of default group and view order 10.
 */
package net.garsator.manage.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface GarsatorManagementMethod {

    String description() default "management method";

    String group() default "default";

    String summary() default "method";

    int viewOrder() default 10;

}
