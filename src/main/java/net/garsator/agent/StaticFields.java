package net.garsator.agent;

/**
 * Values shared with the agents.
 */
public class StaticFields {

	/**
	 * What an agent does when one of its services fails.
	 */
	public enum FaultBehaviour {
		FAULT, KILL, RESTART
	}

	private StaticFields() {
		throw new UnsupportedOperationException("Just for static usage");
	}
}
