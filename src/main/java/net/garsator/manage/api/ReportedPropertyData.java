package net.garsator.manage.api;

/**
 * One reported property value, the element type of ReportedPropertyDatas. Nothing in this client
 * reads its content yet.
 */
public class ReportedPropertyData {

	public ReportedPropertyData() {
	}

}
