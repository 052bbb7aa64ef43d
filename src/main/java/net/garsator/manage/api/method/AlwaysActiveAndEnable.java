package net.garsator.manage.api.method;

import net.garsator.client.FarmerController;
import net.garsator.rpc.RpcMethod;
import net.garsator.rpc.RpcMethodActivationManager;

/**
 * Both checks always return true without reading the controller, so the fixed "NaN" messages
 * describe no real condition. As the activation manager of the system commands it keeps every
 * command active and visible.
 */
public class AlwaysActiveAndEnable implements TriggerMethod, RpcMethodActivationManager {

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

	@Override
	public boolean isActive(String session) {
		return true;
	}

	@Override
	public boolean isVisible(String session) {
		return true;
	}

	@Override
	public void setRpcMethod(RpcMethod rpcMethod) {
	}

	@Override
	public String whyIsDisactive(String session) {
		return "ok";
	}
}
