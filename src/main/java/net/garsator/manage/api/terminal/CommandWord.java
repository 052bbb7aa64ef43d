package net.garsator.manage.api.terminal;

import java.util.ArrayList;
import java.util.List;

/**
 * One whitespace-separated word of a command line with its character offsets. The start is
 * inclusive and the end exclusive, and both count quote characters even though quotes are not kept
 * in the word.
 */
public class CommandWord {
	
	public static CommandWord[] getArrayFromCommand(final String completeCommand, final boolean withLastEmptyWord) {
		final List<CommandWord> reply;
		
		reply=getListFromCommand(completeCommand,withLastEmptyWord);
		return reply.toArray(new CommandWord[reply.size()]);
	}
	
	/**
	 * Splits the command on whitespace, keeping quoted text (single or double quotes) in one word.
	 * Words that are not parameter keys remember the last parameter key seen before them.
	 */
	public static List<CommandWord> getListFromCommand(final String completeCommand, final boolean withLastEmptyWord) {
		final List<CommandWord> reply=new ArrayList<>();
		boolean validWord=false;
		StringBuilder actualWord=new StringBuilder();
		Character insideSeparator=null;
		int position=0;
		int startPosition=0;
		CommandWord lastParameterKey=null;
		
		// A null command throws NullPointerException here.
		for (char c : completeCommand.toCharArray()) {
			boolean lookThis=true;
			
			// Only a matching quote closes a quoted run, so the other quote type is kept as a
			// literal. An unclosed quote runs to the end. An empty pair such as "" yields no word.
			if (c=='"' || c=='\'') {
				if (insideSeparator!=null && c==insideSeparator) {
					insideSeparator=null;
					lookThis=false;
				} else if (insideSeparator==null) {
					insideSeparator=c;
					lookThis=false;
				}
			}
			
			if (lookThis) {
				if (insideSeparator==null && Character.isWhitespace(c)) {
					if (validWord) {
						final CommandWord word;
						
						word=new CommandWord(actualWord.toString(),startPosition,position);
						// Any word starting with "-" is a key, including quoted ones and "-5".
						// Keys carry no lastParameterKey themselves.
						if (word.isParameterKey()) {
							lastParameterKey=word;
						} else {
							word.setLastParameterKey(lastParameterKey);
						}
						reply.add(word);
					}
					actualWord=new StringBuilder();
					validWord=false;
					startPosition=position+1;
				} else {
					actualWord.append(c);
					validWord=true;
				}
			}
			position++;
		}
		// The last word has no trailing whitespace to close it. For say "a b" this gives word a b,
		// start 4, end 9.
		if (validWord) {
			final CommandWord word;
			
			word=new CommandWord(actualWord.toString(),startPosition,position);
			if (!word.isParameterKey()) {
				word.setLastParameterKey(lastParameterKey);
			}
			reply.add(word);
		}
		// Trailing whitespace adds an empty word at the end of the string so completion has a
		// target there. That word has no lastParameterKey.
		if (withLastEmptyWord && !completeCommand.isEmpty() && Character.isWhitespace(completeCommand.charAt(completeCommand.length()-1))) {
			final CommandWord word;
			
			word=new CommandWord("",completeCommand.length(),completeCommand.length());
			reply.add(word);
		}
		return reply;
	}
	
	
	private final int endPosition;
	private CommandWord lastParameterKey;
	private final int startPosition;
	private final String word;
		
	public CommandWord(final String word, final int startPosition, final int endPosition) {
		super();
		this.startPosition=startPosition;
		this.word=word;
		this.endPosition=endPosition;
	}
	
	/**
	 * @return the endPosition
	 */
	public int getEndPosition() {
		return this.endPosition;
	}

	/**
	 * @return the lastParameterKey
	 */
	public CommandWord getLastParameterKey() {
		return this.lastParameterKey;
	}

	/**
	 * @return the startPosition
	 */
	public int getStartPosition() {
		return this.startPosition;
	}

	/**
	 * @return the word
	 */
	public String getWord() {
		return this.word;
	}

	/**
	 * The end is inclusive here, so a cursor just after the word counts. For "ls -a", "ls" spans 0
	 * to 2 and cursor 2 is inside it.
	 */
	public boolean isCursorInside(final int cursorPosition) {
		return cursorPosition>=this.startPosition && cursorPosition<=this.endPosition;
	}
	
	public boolean isParameterKey() {
		return this.word.startsWith("-");
	}
	
	/**
	 * @param lastParameterKey the lastParameterKey to set
	 */
	private void setLastParameterKey(final CommandWord lastParameterKey) {
		this.lastParameterKey = lastParameterKey;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CommandWord [");
		builder.append("endPosition=");
		builder.append(this.endPosition);
		builder.append(", ");
		if (this.lastParameterKey != null) {
			builder.append("lastParameterKey=");
			builder.append(this.lastParameterKey);
			builder.append(", ");
		}
		builder.append("startPosition=");
		builder.append(this.startPosition);
		builder.append(", ");
		if (this.word != null) {
			builder.append("word=");
			builder.append(this.word);
		}
		builder.append("]");
		return builder.toString();
	}


}
