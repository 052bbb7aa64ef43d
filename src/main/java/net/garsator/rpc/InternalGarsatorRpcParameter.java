/*
 * Lets a parameter of a reflected method stand in as a GarsatorRpcParameter annotation instance.
 * The layout values are fixed rather than read from the annotation, and completion always goes to
 * InternalCompletitionRpcParameter. The group class and the method are kept only to name the
 * failing parameter when its annotation is absent.
 */
package net.garsator.rpc;

import com.google.common.base.CaseFormat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.annotation.GarsatorRpcParameter;
import net.garsator.manage.exception.RecordNotFoundException;
import net.garsator.rpc.completer.RpcParameterCompletionManager;

/**
 * Presents a reflected method parameter as a GarsatorRpcParameter. The option name comes from the
 * Java parameter name, and the other values come from its GarsatorManagementParameter annotation.
 */
public class InternalGarsatorRpcParameter implements GarsatorRpcParameter {
	
	private final Class<?> group;
	private final Method method;
	private final Parameter parameter;
	
	
	
	public InternalGarsatorRpcParameter(final Class<?> group, final Method method, final Parameter parameter) {
		super();
		this.parameter=parameter;
		this.group=group;
		this.method=method;
	}

	@Override
	public boolean advancedConfigurationField() {
		return getOriginalAnnotation().advancedConfigurationField();
	}

	@Override
	public Class<? extends Annotation> annotationType() {
		return GarsatorRpcParameter.class;
	}

	@Override
	public Class<? extends RpcParameterCompletionManager> completitionClass() {
		return InternalCompletitionRpcParameter.class;
	}

	@Override
	public String defaultValue() {
		return getOriginalAnnotation().defaultValue();
	}

	@Override
	public String description() {
		return getOriginalAnnotation().description();
	}

	@Override
	public int fieldColumns() {
		// Fixed layout of one line of 80 columns for every parameter, regardless of its
		// annotation.
		return 80;
	}

	@Override
	public int fieldLines() {
		return 1;
	}

	@Override
	public String fieldValidationRegEx() {
		return getOriginalAnnotation().fieldValidationRegEx();
	}
	
	/**
	 * @return the group
	 */
	public Class<?> getGroup() {
		return this.group;
	}
	
	/**
	 * Looked up on each call. A parameter without GarsatorManagementParameter makes every
	 * annotation-backed getter throw RecordNotFoundException, naming the canonical group class,
	 * the method and the parameter.
	 */
	private GarsatorManagementParameter getOriginalAnnotation() {
		final GarsatorManagementParameter reply;
		
		reply=parameter.getAnnotation(GarsatorManagementParameter.class);
		if (reply!=null) {
			return reply;
		} else {
			throw new RecordNotFoundException("annotation is missed for "+group.getCanonicalName()+" "+method.getName()+" "+parameter.getName());
		}
	}
	
	@Override
	public boolean mandatary() {
		return getOriginalAnnotation().mandatary();
	}
	
	@Override
	public String[] names() {
		// Yields a single long option: for example, a parameter named maxCount becomes
		// --max-count. When class files carry no parameter names, reflection reports names such as
		// arg0, and the option becomes --arg0.
		return new String[] {"--"+CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_HYPHEN,parameter.getName())};
	}

	@Override
	public String[] parameters() {
		return getOriginalAnnotation().parameters();
	}

	@Override
	public int viewOrder() {
		return getOriginalAnnotation().viewOrder();
	}

	
}
