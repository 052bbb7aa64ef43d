/*
 * Signals a failed terminal command. Every constructor passes its arguments to the matching
 * GarsatorManageException constructor and adds no state of its own.
 */
package net.garsator.manage.exception;

/**
 * Command failure. It extends GarsatorManageException, so it is unchecked too.
 */
public class GarsatorCommandException extends GarsatorManageException {

	/**
	 * Fixed serial identifier, so serialized instances stay readable while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 6012487889369252193L;

	public GarsatorCommandException() {
	}

	public GarsatorCommandException(final String message) {
		super(message);
	}

	public GarsatorCommandException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public GarsatorCommandException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public GarsatorCommandException(final Throwable cause) {
		super(cause);
	}

}
