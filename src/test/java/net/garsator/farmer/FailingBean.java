package net.garsator.farmer;

import net.garsator.manage.annotation.GarsatorFarmerBean;

/**
 * A bean of the test sources that fails to start.
 */
@GarsatorFarmerBean
public class FailingBean extends AbstractGarsatorFarmerBeanModel {

	public FailingBean() {
		throw new IllegalStateException("this bean never starts");
	}

	@Override
	public void close() {
	}
}
