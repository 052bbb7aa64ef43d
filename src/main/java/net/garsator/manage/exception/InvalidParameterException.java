/*
 * GarsatorManageException subtype that forwards a message or a cause; the terminal raises it when
 * a required option or field is missing.
 */
package net.garsator.manage.exception;

public class InvalidParameterException extends GarsatorManageException {

	private static final long serialVersionUID = 1L;

	public InvalidParameterException(final String message) {
		super(message);
	}

	public InvalidParameterException(final Throwable cause) {
		super(cause);
	}

}
