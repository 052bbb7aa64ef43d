/*
 * GarsatorManageException subtype with no state of its own that forwards either a message or a
 * cause to its superclass.
 */
package net.garsator.manage.exception;

public class RecordNotFoundException extends GarsatorManageException {

	private static final long serialVersionUID = 1L;

	public RecordNotFoundException(final String message) {
		super(message);
	}

	public RecordNotFoundException(final Throwable cause) {
		super(cause);
	}

}
