package net.garsator.farmer;

import net.garsator.manage.annotation.GarsatorFarmerBean;

/**
 * A bean of the test sources that the farmer's scan finds; its state is one stored value.
 */
@GarsatorFarmerBean
public class StoredStateBean extends AbstractGarsatorFarmerBeanModel {

	@Override
	public void close() {
	}
}
