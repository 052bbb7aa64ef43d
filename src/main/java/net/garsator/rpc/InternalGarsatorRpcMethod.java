/*
 * Lets a plain Java method stand in as a GarsatorRpcMethod annotation instance. The operator flag
 * prefixes both name and group, so operator and non-operator wrappers of one method get distinct
 * names. manageClass ties every wrapper to OperatorActivationRpc, which casts the annotation back
 * to this class to read the group and the flag.
 */
package net.garsator.rpc;

import com.google.common.base.CaseFormat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorRpcMethod;
import net.garsator.manage.annotation.InteractiveRequest;
import net.garsator.manage.exception.RecordNotFoundException;

/**
 * Presents a reflected method as a GarsatorRpcMethod annotation instance. Name and group come
 * from Java names; description, summary and viewOrder come from the method's
 * GarsatorManagementMethod annotation.
 */
public class InternalGarsatorRpcMethod implements GarsatorRpcMethod {
	
	private final Class<?> group;
	private final boolean isOperator;
	private final Method method;
	
	public InternalGarsatorRpcMethod(final Class<?> group, final Method method, final boolean isOperator) {
		super();
		this.group=group;
		this.method=method;
		this.isOperator=isOperator;
	}

	@Override
	public Class<? extends Annotation> annotationType() {
		return GarsatorRpcMethod.class;
	}

	@Override
	public String description() {
		return getOriginalAnnotation().description();
	}
	
	/**
	 * @return the group
	 */
	public Class<?> getGroup() {
		return this.group;
	}
	
	/**
	 * Read again on every call rather than cached. When the method lacks GarsatorManagementMethod,
	 * it throws RecordNotFoundException naming the group class and the method, so description,
	 * summary, viewOrder and toString all fail for such a method.
	 */
	private GarsatorManagementMethod getOriginalAnnotation() {
		final GarsatorManagementMethod reply;
		
		reply=method.getAnnotation(GarsatorManagementMethod.class);
		if (reply!=null) {
			return reply;
		} else {
			throw new RecordNotFoundException("annotation is missed for "+group.getName()+" "+method.getName());
		}
	}

	@Override
	public String group() {
		// Converts the group class simple name from camel case to hyphenated lower case, then
		// turns the hyphens into spaces, and adds "Operator " in front for operator wrappers.
		return (isOperator?"Operator ":"")+CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_HYPHEN,group.getSimpleName()).replace("-", " ");
	}

	@Override
	public InteractiveRequest interactiveRequest() {
		// Reports NONE for every wrapped method, whatever its GarsatorManagementMethod annotation
		// holds.
		return InteractiveRequest.NONE;
	}
	
	/**
	 * @return the isOperator
	 */
	public boolean isOperator() {
		return this.isOperator;
	}
	
	@Override
	public Class<? extends RpcMethodActivationManager> manageClass() {
		return OperatorActivationRpc.class;
	}

	@Override
	public String name() {
		// Example: a method named listAgents gives list-agents, or operator-list-agents when the
		// wrapper is for an operator.
		return (isOperator?"operator-":"")+CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_HYPHEN,method.getName());
	}

	@Override
	public String summary() {
		return getOriginalAnnotation().summary();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("InternalGarsatorRpcMethod [");
		// These null checks only filter the output. Each getter is still invoked, so a missing
		// annotation throws from here.
		if (annotationType() != null) {
			builder.append("annotationType()=");
			builder.append(annotationType());
			builder.append(", ");
		}
		if (description() != null) {
			builder.append("description()=");
			builder.append(description());
			builder.append(", ");
		}
		if (group() != null) {
			builder.append("group()=");
			builder.append(group());
			builder.append(", ");
		}
		if (manageClass() != null) {
			builder.append("manageClass()=");
			builder.append(manageClass());
			builder.append(", ");
		}
		if (name() != null) {
			builder.append("name()=");
			builder.append(name());
			builder.append(", ");
		}
		if (summary() != null) {
			builder.append("summary()=");
			builder.append(summary());
			builder.append(", ");
		}
		builder.append("viewOrder()=");
		builder.append(viewOrder());
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int viewOrder() {
		return getOriginalAnnotation().viewOrder();
	}

}
