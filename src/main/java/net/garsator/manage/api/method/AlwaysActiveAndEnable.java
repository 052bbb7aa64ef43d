package net.garsator.manage.api.method;

import net.garsator.client.FarmerController;

/**
 * Both checks always return true without reading the controller, so the fixed "NaN" messages
 * describe no real condition.
 */
public class AlwaysActiveAndEnable implements TriggerMethod{

	@Override
	public String getDisableMessage(FarmerController farmerController) {
		return "NaN";
	}

	@Override
	public String getDisactiveMessage(FarmerController farmerController) {
		return "NaN";
	}

	@Override
	public boolean isActive(FarmerController farmerController) {
		return true;
	}

	@Override
	public boolean isEnable(FarmerController farmerController) {
		return true;
	}
}
