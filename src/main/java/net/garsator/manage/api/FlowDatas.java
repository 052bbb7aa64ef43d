/*
 * Wraps a map from Long keys to collections of ReportedPropertyDatas behind a getter and setter,
 * with a toString that prints the map once it is set.
 */
package net.garsator.manage.api;

import java.util.Collection;
import java.util.Map;

public class FlowDatas {
	private Map<Long, Collection<ReportedPropertyDatas>> agentDatas;

	public Map<Long, Collection<ReportedPropertyDatas>> getAgentDatas() {
		return agentDatas;
	}

	public void setAgentDatas(Map<Long, Collection<ReportedPropertyDatas>> agentDatas) {
		this.agentDatas = agentDatas;
	}

	public FlowDatas() {
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FlowDatas [");
		// A null map prints as just FlowDatas [].
		if (agentDatas != null) {
			builder.append("agentDatas=");
			builder.append(agentDatas);
		}
		builder.append("]");
		return builder.toString();
	}
}
