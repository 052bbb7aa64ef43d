/*
 * Decides whether a reflected management RPC can run for a terminal session, and explains why when
 * it cannot. Both isActive and whyIsDisactive pick a per-group helper by comparing the wrapped
 * method's group class with six management classes. Every helper reduces to one check: operator
 * methods need the controller's management client, and other methods need the session's user
 * client. isVisible instead depends only on the session's advanced-user flag.
 */
package net.garsator.rpc;

import net.garsator.farmer.GarsatorFarmer;
import net.garsator.farmer.TerminalClientController;
import net.garsator.manage.api.method.ManageAgentMethods;
import net.garsator.manage.api.method.ManageDockerServiceMethods;
import net.garsator.manage.api.method.ManagePosixServiceMethods;
import net.garsator.manage.api.method.ManageRole;
import net.garsator.manage.api.method.ManageServiceMethods;
import net.garsator.manage.api.method.ManageSshServiceMethods;

/**
 * Decides visibility and availability of methods whose annotation is an
 * InternalGarsatorRpcMethod. setRpcMethod must be called before any other method.
 */
public class OperatorActivationRpc implements RpcMethodActivationManager {
	
	/**
	 * Supplied by setRpcMethod. Its annotation must be an InternalGarsatorRpcMethod, because the
	 * group and the operator flag are read from it through a cast.
	 */
	private RpcMethod rpcMethod=null;

	/**
	 * Operator methods depend on the shared management client, and others on the client of the
	 * given session. Both are looked up again on each call, so a client that appears or disappears
	 * takes effect at once.
	 */
	private boolean baseClientCheck(final String session) {
		final TerminalClientController terminalClientController;
		
		terminalClientController=GarsatorFarmer.getInstance().getTerminalClientController();
		if (isOperator()) {
			return terminalClientController.getGarsatorManagementClient()!=null;
		} else {
			return terminalClientController.getUserSession(session).getGarsatorUserClient()!=null;
		}
	}
	
	/**
	 * Tests the same conditions as baseClientCheck, so it returns ok exactly when that check
	 * returns true, and otherwise names the missing client.
	 */
	private String baseReason(final String session) {
		if (isOperator()) {
			if (GarsatorFarmer.getInstance().getTerminalClientController().getGarsatorManagementClient()==null) {
				return "No operator client active";
			} else {
				return "ok";
			}
		} else {
			if (GarsatorFarmer.getInstance().getTerminalClientController().getUserSession(session).getGarsatorUserClient()==null) {
				return "No client active";
			} else {
				return "ok";
			}
		}
	}
	
	/**
	 * @return the annotation
	 */
	private InternalGarsatorRpcMethod getAnnotation() {
		// Throws ClassCastException if the annotation is any other GarsatorRpcMethod, and
		// NullPointerException if no method was set.
		return (InternalGarsatorRpcMethod)this.rpcMethod.getAnnotation();
	}
	
	@Override
	public boolean isActive(final String session) {
		// Without a terminal client controller nothing is active, and the group is not inspected.
		if (GarsatorFarmer.getInstance().getTerminalClientController()!=null) {
			// Uses Class equality, not assignability, so a group that subclasses one of these
			// classes falls to the final branch and is inactive.
			if (getAnnotation().getGroup().equals(ManageAgentMethods.class)) {
				return isManageAgentMethodsVisible(session);
			} else if (getAnnotation().getGroup().equals(ManageServiceMethods.class)) {
				return isManageServiceMethodsVisible(session);
			} else if (getAnnotation().getGroup().equals(ManagePosixServiceMethods.class)) {
				return isManagePosixServiceMethodsVisible(session);
			} else if (getAnnotation().getGroup().equals(ManageSshServiceMethods.class)) {
				return isManageSshServiceMethodsVisible(session);
			} else if (getAnnotation().getGroup().equals(ManageDockerServiceMethods.class)) {
				return isManageDockerServiceMethodsVisible(session);
			} else if (getAnnotation().getGroup().equals(ManageRole.class)) {
				return isManageRoleVisible(session);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * All six group helpers give the same answer. A group-specific rule belongs in its own helper,
	 * paired with the matching reason helper below.
	 */
	private boolean isManageAgentMethodsVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isManageDockerServiceMethodsVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isManagePosixServiceMethodsVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isManageRoleVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isManageServiceMethodsVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isManageSshServiceMethodsVisible(final String session) {
		return baseClientCheck(session);
	}
	
	private boolean isOperator() {
		return getAnnotation().isOperator();
	}
	
	@Override
	public boolean isVisible(final String session) {
		// Depends only on the session's advanced-user flag, not on the group or the operator flag,
		// so it never reads rpcMethod.
		return GarsatorFarmer.getInstance().getTerminalClientController().getUserSession(session).isAdvancedUser();
	}

	private String ManageAgentMethodsReason(final String session) {
		return baseReason(session);
	}
	
	private String ManageDockerServiceMethodsReason(final String session) {
		return baseReason(session);
	}
	
	private String ManagePosixServiceMethodsReason(final String session) {
		return baseReason(session);
	}
	
	private String ManageRoleReason(final String session) {
		return baseReason(session);
	}
	
	private String ManageServiceMethodsReason(final String session) {
		return baseReason(session);
	}
	
	private String ManageSshServiceMethodsReason(final String session) {
		return baseReason(session);
	}
	
	@Override
	public void setRpcMethod(final RpcMethod method) {
		this.rpcMethod=method;
	}

	@Override
	public String whyIsDisactive(final String session) {
		// Mirrors isActive branch for branch, so the returned text matches its outcome, and ok
		// comes back when the method is in fact active.
		if (GarsatorFarmer.getInstance().getTerminalClientController()!=null) {
			if (getAnnotation().getGroup().equals(ManageAgentMethods.class)) {
				return ManageAgentMethodsReason(session);
			} else if (getAnnotation().getGroup().equals(ManageServiceMethods.class)) {
				return ManageServiceMethodsReason(session);
			} else if (getAnnotation().getGroup().equals(ManagePosixServiceMethods.class)) {
				return ManagePosixServiceMethodsReason(session);
			} else if (getAnnotation().getGroup().equals(ManageSshServiceMethods.class)) {
				return ManageSshServiceMethodsReason(session);
			} else if (getAnnotation().getGroup().equals(ManageDockerServiceMethods.class)) {
				return ManageDockerServiceMethodsReason(session);
			} else if (getAnnotation().getGroup().equals(ManageRole.class)) {
				return ManageRoleReason(session);
			} else {
				// Unknown groups and a missing controller give the same fallback text, matching
				// the false that isActive returns in both cases.
				return "reason not knows";
			}
		} else {
			return "reason not knows";
		}
	}
	
}
