/*
 * Carries the result of a completion request: the candidate records plus the command text and
 * cursor position they refer to. It is a plain mutable holder. The constructor fills all three
 * fields, and each setter replaces one of them without checks, so any field may be null or may
 * change later.
 */
package net.garsator.manage.api.terminal;

import java.util.Arrays;

import net.garsator.rpc.completer.CompleterRecord;

public class CompleteOptions {

	private String completeCommand=null;
	private int completeCommandCursorPosition=0;
	/**
	 * Candidate completions. Only the array reference is assigned, so every holder of this object
	 * sees the same array and any change to its elements.
	 */
	private CompleterRecord[] options=null;
	
	public CompleteOptions(final CompleterRecord[] options,final String completeCommand,final int completeCommandCursorPosition) {
		this.options=options;
		this.completeCommand=completeCommand;
		this.completeCommandCursorPosition=completeCommandCursorPosition;
	}
	
	/**
	 * @return the completeCommand
	 */
	public String getCompleteCommand() {
		return this.completeCommand;
	}
	
	/**
	 * @return the completeCommandCursorPosition
	 */
	public int getCompleteCommandCursorPosition() {
		return this.completeCommandCursorPosition;
	}
	
	/**
	 * @return the options
	 */
	public CompleterRecord[] getOptions() {
		return this.options;
	}

	/**
	 * @param completeCommand the completeCommand to set
	 */
	public void setCompleteCommand(final String completeCommand) {
		this.completeCommand = completeCommand;
	}

	
	/**
	 * @param completeCommandCursorPosition the completeCommandCursorPosition to set
	 */
	public void setCompleteCommandCursorPosition(final int completeCommandCursorPosition) {
		this.completeCommandCursorPosition = completeCommandCursorPosition;
	}

	/**
	 * @param options the options to set
	 */
	public void setOptions(final CompleterRecord[] options) {
		this.options = options;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CompleteOptions [");
		// Null fields are left out of the text, but the primitive cursor position is always
		// printed. Options go through Arrays.toString, so each record shows its own text.
		if (this.completeCommand != null) {
			builder.append("completeCommand=");
			builder.append(this.completeCommand);
			builder.append(", ");
		}
		builder.append("completeCommandCursorPosition=");
		builder.append(this.completeCommandCursorPosition);
		builder.append(", ");
		if (this.options != null) {
			builder.append("options=");
			builder.append(Arrays.toString(this.options));
		}
		builder.append("]");
		return builder.toString();
	}
	
}
