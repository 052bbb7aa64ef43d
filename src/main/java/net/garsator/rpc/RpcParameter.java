/*
 * Describes one annotated argument of an RPC method and turns raw command text into a typed,
 * validated value for it. getParameterValue splits the command into words, takes the word after a
 * matching parameter name and converts it with getValueByType. When nothing is found it falls back
 * to the annotation's defaultValue, and it finally runs checkValidValue against mandatory,
 * allowed-option and regular-expression rules. A completion manager named by the annotation is
 * created lazily and linked back to this parameter, and viewOrder drives sorting.
 */
package net.garsator.rpc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.garsator.manage.annotation.GarsatorRpcParameter;
import net.garsator.manage.api.terminal.CommandWord;
import net.garsator.manage.exception.InvalidParameterException;
import net.garsator.rpc.completer.RpcParameterCompletionManager;
import net.garsator.utils.LogUtils;

public class RpcParameter implements Comparable<RpcParameter> {
    private static final Logger logger = Logger.getLogger(RpcParameter.class.getName());
    private final GarsatorRpcParameter annotation;
    private RpcParameterCompletionManager completition;
    /**
     * Zero-based slot in the method's argument array; RpcMethod uses it both to fill that slot and
     * to order the arguments for the user client.
     */
    private final int order;
    private final Parameter parameter;
    /**
     * Compiled once, on the first checkValidValue call, from that call's annotation, then reused.
     */
    private Pattern pattern = null;

    public RpcParameter(final int order, final GarsatorRpcParameter annotation,
            final Parameter parameter) {
        this.order = order;
        this.annotation = annotation;
        this.parameter = parameter;
    }

    public <T> void checkValidValue(final Class<T> type, final GarsatorRpcParameter annotation, final T value)
            throws InvalidParameterException {

        if (pattern == null) {
            pattern = Pattern.compile(annotation.fieldValidationRegEx(), Pattern.CASE_INSENSITIVE);
        }

        // Mandatory means not null and not a value whose toString is empty; a String "" fails
        // here.
        if (annotation.mandatary() && (value == null || value.toString().isEmpty())) {
            throw new InvalidParameterException("parameter " + parameter.getName() +
                    " annotated as "
                    + Arrays.toString(annotation.names())
                    + " is setted as manadatary but is " + value);
        }

        if (value != null && !value.toString().isEmpty()) {

            // When options are listed the value must equal one of them; the test is String.equals
            // against the converted value, so only a String equal to an option passes.
            if (annotation.parameters() != null && annotation.parameters().length > 0) {
                boolean matchParameter = false;
                for (String p : annotation.parameters()) {
                    if (p.equals(value)) {
                        matchParameter = true;
                        break;
                    }
                }
                if (!matchParameter) {
                    throw new InvalidParameterException("parameter " + parameter.getName() +
                            " annotated as "
                            + Arrays.toString(annotation.names())
                            + " not found in the possible options. The options are "
                            + Arrays.toString(annotation.parameters())
                            + " and value is " + value.toString());
                }
            }

            // find accepts a match anywhere in the text, ignoring case, so an unanchored pattern
            // such as [0-9] accepts "a1".
            Matcher matcher = pattern.matcher(value.toString());
            if (!matcher.find()) {

                throw new InvalidParameterException("parameter " + parameter.getName() +
                        " annotated as "
                        + Arrays.toString(annotation.names())
                        + " not match regular expression validation. The regular expression is "
                        + annotation.fieldValidationRegEx()
                        + " and value is " + value.toString());
            }
        }
    }

    @Override
    public int compareTo(final RpcParameter o) {
        // Same viewOrder-only ordering as RpcMethod: equal viewOrder values compare as 0.
        if (annotation.viewOrder() == o.getAnnotation().viewOrder()) {
            return 0;
        } else if (annotation.viewOrder() < o.getAnnotation().viewOrder()) {
            return -1;
        } else {
            return 1;
        }
    }

    public GarsatorRpcParameter getAnnotation() {
        return annotation;
    }

    public RpcParameterCompletionManager getCompletition() {
        // A failed creation is only logged here: null is returned and the next call tries again.
        if (completition == null) {
            try {
                completition = newIstanceOfCompletition();
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException | SecurityException e) {
                logger.severe(LogUtils.stackTraceToString(e));
            }
        }
        return completition;
    }

    public int getOrder() {
        return order;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public <T> T getParameterValue(final Class<T> type, final RpcParameter parameter, final String completeCommand) {
        CommandWord[] commandArray = CommandWord.getArrayFromCommand(completeCommand, false);
        T value = null;
        boolean foundName = false;
        boolean complete = false;

        // Walks the words once, first seeking a word equal to any annotation name, then looking
        // only at the word right after it; with names ["-p"], words "open -p 80" and an Integer
        // slot, "80" is not a key and becomes Integer 80.
        for (CommandWord c : commandArray) {
            if (!foundName) {
                for (String name : parameter.getAnnotation().names()) {
                    if (name.equals(c.getWord())) {
                        foundName = true;
                        break;
                    }
                }
            } else if (!complete) {
                if (!c.isParameterKey()) {
                    value = getValueByType(type, c.getWord());
                } else {
                    // When the next word is itself a key, only a boolean parameter requested as
                    // Boolean.class gets a value, the bare name counting as TRUE; otherwise value
                    // stays null.
                    if ((parameter.getParameter().getType().equals(Boolean.class) ||
                            parameter.getParameter().getType().getCanonicalName().equals("boolean"))
                            && type.equals(Boolean.class)) {
                        value = (T) Boolean.TRUE;
                    }
                }
                complete = true;
                break;
            }
        }
        // Reached when the name is absent, is the last word, or is followed by a key for a
        // non-boolean; the default text goes through the same conversion as a typed word.
        if (value == null) {
            value = getValueByType(type, parameter.getAnnotation().defaultValue());
        }

        // Validation covers defaults too, so a default that breaks the rules throws
        // InvalidParameterException.
        parameter.checkValidValue(type, parameter.getAnnotation(), value);

        return value;
    }

    private <T> T getValueByType(final Class<T> type, final String stringValue) {
        T value;
        // Switching on the canonical name lets a primitive and its wrapper share a case, both
        // yielding the boxed value; bad numeric text throws NumberFormatException, Boolean.valueOf
        // gives false for anything but a case-insensitive "true", and unlisted types, String
        // included, get the text unchanged.
        switch (type.getCanonicalName()) {
        case "java.lang.Boolean":
        case "boolean":
            value = (T) Boolean.valueOf(stringValue);
            break;
        case "java.lang.Long":
        case "long":
            value = (T) Long.valueOf(stringValue);
            break;
        case "java.lang.Integer":
        case "int":
            value = (T) Integer.valueOf(stringValue);
            break;
        case "java.lang.Short":
        case "short":
            value = (T) Short.valueOf(stringValue);
            break;
        case "java.lang.Float":
        case "float":
            value = (T) Float.valueOf(stringValue);
            break;
        case "java.lang.Double":
        case "double":
            value = (T) Double.valueOf(stringValue);
            break;
        case "java.lang.Character":
        case "char":
            // Keeps the first character only, so "yes" becomes 'y'; an empty string has no
            // character at index 0 and throws ArrayIndexOutOfBoundsException.
            value = (T) Character.valueOf(stringValue.toCharArray()[0]);
            break;
        case "java.lang.Byte":
        case "byte":
            value = (T) Byte.valueOf(stringValue);
            break;
        case "java.lang.String":
        default:
            value = (T) stringValue;
            break;
        }
        return value;
    }

    private RpcParameterCompletionManager newIstanceOfCompletition()
            throws InstantiationException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            SecurityException {

        // Like RpcMethod's manager: the first public constructor reported, called with no
        // arguments, then linked back through setRpcParameter.
        Constructor<?> constructor = annotation.completitionClass().getConstructors()[0];
        RpcParameterCompletionManager newInstance = (RpcParameterCompletionManager) constructor.newInstance();
        newInstance.setRpcParameter(this);
        return newInstance;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RpcParameter [");
        if (annotation != null) {
            builder.append("annotation=");
            builder.append(annotation);
            builder.append(", ");
        }
        // Order is always printed, while a null annotation or parameter is left out.
        builder.append("order=");
        builder.append(order);
        builder.append(", ");
        if (parameter != null) {
            builder.append("parameter=");
            builder.append(parameter);
        }
        builder.append("]");
        return builder.toString();
    }

}
