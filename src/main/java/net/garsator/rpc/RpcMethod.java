/*
 * Wraps one reflected method, its annotation and its parameter descriptors so that a typed
 * terminal command becomes a reflective call. execution has popolateParameters build an argument
 * array: it places an InteractiveWrapper where required and asks each RpcParameter to parse its
 * value from the command text. It then invokes the bean itself, or a same-named method on the
 * management or user client taken from the GarsatorFarmer singleton. Activation and visibility
 * checks go to a RpcMethodActivationManager built lazily from the annotation's manageClass, and
 * the annotation's viewOrder drives sorting.
 */
package net.garsator.rpc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Set;
import java.util.logging.Logger;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.client.rest.GarsatorUserClient;
import net.garsator.farmer.GarsatorFarmer;
import net.garsator.farmer.GarsatorFarmerBeanModel;
import net.garsator.manage.annotation.GarsatorRpcMethod;
import net.garsator.manage.annotation.InteractiveRequest;
import net.garsator.manage.api.terminal.InteractiveWrapper;
import net.garsator.manage.exception.RecordNotFoundException;
import net.garsator.rpc.completer.CompleterRecord;

public class RpcMethod implements Comparable<RpcMethod>, CompleterRecord {
    private static final Logger logger = Logger.getLogger(RpcMethod.class.getName());
    private final GarsatorRpcMethod annotation;
    // The instance of the object
    private final GarsatorFarmerBeanModel bean;
    /**
     * With isUserClientMethod this picks the invocation target in execution: when both are false
     * the bean's own method runs, and when both are true the operator client wins because it is
     * tested first.
     */
    private final boolean isOperatorClientMethod;
    private final boolean isUserClientMethod;
    private final Method method;
    // tutti i parametri di questo metodo
    private final Set<RpcParameter> parameters;

    /**
     * Not final: filled on the first call to getRpcMethodActivationManager and reused afterwards.
     */
    private RpcMethodActivationManager rpcMethodActivationManager;

    public RpcMethod(final GarsatorFarmerBeanModel bean, final GarsatorRpcMethod annotation,
            final Method method, final Set<RpcParameter> parameters, final boolean isOperatorClientMethod,
            final boolean isUserClientMethod) {
        this.annotation = annotation;
        this.method = method;
        this.parameters = parameters;
        this.bean = bean;
        this.isOperatorClientMethod = isOperatorClientMethod;
        this.isUserClientMethod = isUserClientMethod;
    }

    @Override
    public int compareTo(final RpcMethod o) {
        // Orders by the annotation's viewOrder alone, so two methods with equal viewOrder compare
        // as 0 even if their names differ; viewOrder 1 against 3 gives -1.
        if (annotation.viewOrder() == o.getAnnotation().viewOrder()) {
            return 0;
        } else if (annotation.viewOrder() < o.getAnnotation().viewOrder()) {
            return -1;
        } else {
            return 1;
        }
    }

    public String execution(final String completeCommand, final boolean colored,
            final InteractiveWrapper interactiveWrapper)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // preparo tutti i parametri
        Object[] parametersArray = popolateParameters(completeCommand, interactiveWrapper);
        // richiamo il metodo adeguato
        Object response = null;
        // Plain methods run on bean with the full argument array, whose length always equals the
        // method's own parameter count.
        if (!isOperatorClientMethod && !isUserClientMethod) {
            response = method.invoke(bean, parametersArray);
        } else if (isOperatorClientMethod) {
            GarsatorManagementClient garsatorManagementClient = GarsatorFarmer
                    .getInstance()
                    .getTerminalClientController()
                    .getGarsatorManagementClient();
            // The client method is matched by name only and receives the same full argument array
            // the bean method would, including any InteractiveWrapper slot.
            response = findClientMethod(garsatorManagementClient, method)
                    .invoke(garsatorManagementClient, parametersArray);
        } else {
            // For example, if the annotated parameters have orders 0 and 2 and slot 1 holds the
            // InteractiveWrapper, the user client is called with parametersArray[0] and
            // parametersArray[2] only.
            GarsatorUserClient garsatorUserClient = GarsatorFarmer
                    .getInstance()
                    .getTerminalClientController()
                    .getUserSession()
                    .getGarsatorUserClient();
            // The user client takes only the parameters kept for user commands, in their order.
            response = findClientMethod(garsatorUserClient, method)
                    .invoke(garsatorUserClient, parameters.stream().map(RpcParameter::getOrder).sorted()
                            .map(order -> parametersArray[order]).toArray());
        }

        // A null result, as from a void method, becomes the empty string; anything else is
        // returned through toString.
        if (response != null) {
            return response.toString();
        }
        return "";
    }

    /**
     * Scans the public methods, inherited ones included, and returns the first whose name equals
     * the target's, ignoring parameter types; with overloads the choice follows getMethods order,
     * and when no name matches the result is null.
     */
    private Method findClientMethod(final Object objectRpcClient, final Method methodTarget) {
        Method reply = null;
        for (Method m : objectRpcClient.getClass().getMethods()) {
            if (m.getName().equals(methodTarget.getName())) {
                reply = m;
                break;
            }
        }
        return reply;
    }

    public GarsatorRpcMethod getAnnotation() {
        return annotation;
    }

    public GarsatorFarmerBeanModel getBean() {
        return bean;
    }

    @Override
    public String getCompleterDescription() {
        return getAnnotation().description();
    }

    @Override
    public String getCompleterGroup() {
        return getAnnotation().group();
    }

    @Override
    public String getCompleterKey() {
        return null;
    }

    @Override
    public String getCompleterName() {
        return getAnnotation().name();
    }

    @Override
    public String getCompleterSummary() {
        return getAnnotation().summary();
    }

    public Method getMethod() {
        return method;
    }

    public Set<RpcParameter> getParameters() {
        return parameters;
    }

    public RpcMethodActivationManager getRpcMethodActivationManager() {
        // Created lazily on first use. If construction fails the error is logged and thrown, and
        // the next call tries again.
        if (rpcMethodActivationManager == null) {
            try {
                rpcMethodActivationManager = newIstanceOfRpcMethodActivationManager();
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException | SecurityException e) {
                logger.severe("creating RpcMethodActivationManager " + e.getMessage());
                throw new IllegalStateException("creating RpcMethodActivationManager " + e.getMessage(), e);
            }
        }
        return rpcMethodActivationManager;
    }

    public boolean isActive(final String session) {
        return getRpcMethodActivationManager().isActive(session);
    }

    public boolean isOperatorClientMethod() {
        return isOperatorClientMethod;
    }

    public boolean isUserClientMethod() {
        return isUserClientMethod;
    }

    public boolean isVisible(final String session) {
        return getRpcMethodActivationManager().isVisible(session);
    }

    private RpcMethodActivationManager newIstanceOfRpcMethodActivationManager()
            throws InstantiationException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            SecurityException {

        // Uses the first public constructor that getConstructors reports and calls it with no
        // arguments, so manageClass needs a public no-argument constructor; the manager is linked
        // back through setRpcMethod before it is cached.
        RpcMethodActivationManager newInstance =
                (RpcMethodActivationManager) annotation
                        .manageClass().getConstructors()[0]
                        .newInstance();
        newInstance.setRpcMethod(this);
        return newInstance;
    }

    private Object[] popolateParameters(final String completeCommand, final InteractiveWrapper interactiveWrapper) {

        // A MUST_BE_INTERACTIVE method is refused when no console was supplied, so the branch
        // below only ever inserts a non-null wrapper.
        if (interactiveWrapper == null && annotation.interactiveRequest().equals(InteractiveRequest.MUST_BE_INTERACTIVE)) {
            throw new RecordNotFoundException("the method must have a console (InteractiveWrapper)");
        }

        Object[] parametersArray = new Object[method.getParameterCount()];
        // inserisco l'InteractiveWrapper se necessario
        if ((interactiveWrapper != null && annotation.interactiveRequest().equals(InteractiveRequest.ALLOW_INTERACTIVE)) ||
                annotation.interactiveRequest().equals(InteractiveRequest.MUST_BE_INTERACTIVE)) {
            // Only the first parameter whose declared type is exactly InteractiveWrapper receives
            // the console; counter is its index in the array.
            int counter = 0;
            for (Parameter p : method.getParameters()) {
                if (p.getType().equals(InteractiveWrapper.class)) {
                    parametersArray[counter] = interactiveWrapper;
                    break;
                }
                counter++;
            }
        }
        // ciclo su tutti i miei parametri per rimepirli dinamicamente
        for (RpcParameter p : parameters) {
            // Each RpcParameter fills the slot given by its order, converted to that slot's
            // declared type; slots with neither a wrapper nor an RpcParameter stay null.
            Object value = p.getParameterValue(method.getParameters()[p.getOrder()].getType(), p, completeCommand);
            parametersArray[p.getOrder()] = value;
        }
        return parametersArray;
    }

    @Override
    public String toString() {
        // Null fields are left out together with their label.
        StringBuilder builder = new StringBuilder();
        builder.append("RpcMethod [");
        if (annotation != null) {
            builder.append("annotation=");
            builder.append(annotation);
            builder.append(", ");
        }
        if (bean != null) {
            builder.append("bean=");
            builder.append(bean);
            builder.append(", ");
        }
        if (method != null) {
            builder.append("method=");
            builder.append(method);
            builder.append(", ");
        }
        if (parameters != null) {
            builder.append("parameters=");
            builder.append(parameters);
        }
        builder.append("]");
        return builder.toString();
    }

    public String whyIsDisactive(final String session) {
        // Goes through the lazily created manager, so like isActive and isVisible it throws
        // IllegalStateException when that manager cannot be built.
        return getRpcMethodActivationManager().whyIsDisactive(session);
    }

}
