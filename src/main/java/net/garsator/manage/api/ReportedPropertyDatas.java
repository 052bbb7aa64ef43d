/*
 * Wraps a map from String keys to collections of ReportedPropertyData and is nested under each
 * Long key of FlowDatas; the setter stores the given map reference and the getter returns that
 * same reference.
 */
package net.garsator.manage.api;

import java.util.Collection;
import java.util.Map;

public class ReportedPropertyDatas {
	private Map<String, Collection<ReportedPropertyData>> reportedPropertyIdDatas;
	
	public Map<String, Collection<ReportedPropertyData>> getReportedPropertyIdDatas() {
		return reportedPropertyIdDatas;
	}
	
	public void setReportedPropertyIdDatas(Map<String, Collection<ReportedPropertyData>> reportedPropertyIdDatas) {
		this.reportedPropertyIdDatas = reportedPropertyIdDatas;
	}

	public ReportedPropertyDatas() {
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReportedPropertyDatas [");
		// A null map drops the field name, so the output is just ReportedPropertyDatas [].
		if (reportedPropertyIdDatas != null) {
			builder.append("reportedPropertyIdDatas=");
			builder.append(reportedPropertyIdDatas);
		}
		builder.append("]");
		return builder.toString();
	}

}
