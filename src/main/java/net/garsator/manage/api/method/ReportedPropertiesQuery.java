/*
 * Declares a subscription-style query over reported properties. A caller opens a flow with an
 * agent id and a label regular expression and gets back a String flow id. That id is then passed
 * to read the stored filters, pull data or delete the flow. Past data needs no flow: the
 * historical call takes the same two filters plus from and to bounds and returns the same
 * FlowDatas type a pull returns.
 */
package net.garsator.manage.api.method;

import java.util.Collection;

import net.garsator.manage.annotation.GarsatorManagementMethod;
import net.garsator.manage.annotation.GarsatorManagementParameter;
import net.garsator.manage.api.FlowDatas;
import net.garsator.manage.exception.GarsatorManageException;

/**
 * As in the other method interfaces, each call leads with the tenant and account and fails through
 * GarsatorManageException.
 */
public interface ReportedPropertiesQuery {
    /**
     * Returns the flows as plain Strings rather than model objects, so the filters of each flow
     * have to be read separately with the two getter calls.
     */
    @GarsatorManagementMethod(description = "list reported properties flow subscriptions", summary = "list flows")
    Collection<String> listReportedPropertiesFlows(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account
    ) throws GarsatorManageException;

    /**
     * The returned String is the flowId that every later flow call takes. The agentId and
     * labelRegex given here are what the two filter getters report back.
     */
    @GarsatorManagementMethod(description = "create new flow subscription for reported properties datas", summary = "new subscription")
    String subscribeReportedPropertiesFlow(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "filter data from agentId")
        long agentId,
        @GarsatorManagementParameter(description = "filter reported properties label with regular expression")
        String labelRegex
    ) throws GarsatorManageException;

    /**
     * Returns the agentId given at subscription as a primitive long. A missing flow can therefore
     * only be signalled by GarsatorManageException.
     */
    @GarsatorManagementMethod(description = "get selected agentId in reported properties subscription(flow)", summary = "get agentId in flow")
    long getReportedPropertiesFlowFilterAgentId(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "subscription flow id")
        String flowId
    ) throws GarsatorManageException;

    /**
     * Despite FlowId in its name, its annotation says it returns the label regular expression set
     * by subscribeReportedPropertiesFlow.
     */
    @GarsatorManagementMethod(description = "get label regular expression filter in reported properties subscription(flow)", summary = "get label regex in flow")
    String getReportedPropertiesFlowFilterFlowIdRegularExpression(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "subscription flow id")
        String flowId
    ) throws GarsatorManageException;

    /**
     * Takes only the flowId. getHistoricalReportedPropertiesDatas takes no flowId and so is not
     * tied to any subscription.
     */
    @GarsatorManagementMethod(description = "delete reported properties subscription", summary = "delete flow subscription")
    void deleteReportedPropertiesFlow(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "subscription flow id")
        String flowId
    ) throws GarsatorManageException;
    
    /**
     * fromDate and toDate are longs, and the interface fixes neither their unit nor whether the
     * bounds are inclusive. The agent and label filters are passed on every call instead of being
     * held under a flowId.
     */
    @GarsatorManagementMethod(description = "get historical reported properties data", summary = "get history data")
    FlowDatas getHistoricalReportedPropertiesDatas(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "filter data from agentId")
        long agentId,
        @GarsatorManagementParameter(description = "filter reported properties label with regular expression")
        String labelRegex,
        @GarsatorManagementParameter(description = "filter reported properties from date")
        long fromDate,
        @GarsatorManagementParameter(description = "filter reported properties to date")
        long toDate
    ) throws GarsatorManageException;

    /**
     * Takes only the flowId, so the agent and label filters come from the subscription. It returns
     * the same FlowDatas type as the historical call.
     */
    @GarsatorManagementMethod(description = "pull reported properties data from flow subscription", summary = "pull data")
    FlowDatas pullReportedPropertiesDatas(
        @GarsatorManagementParameter(description = "the tenant to use expressed by text name")
        String tenant,
        @GarsatorManagementParameter(description = "the account to operate expressed by email")
        String account,
        @GarsatorManagementParameter(description = "subscription flow id")
        String flowId
    ) throws GarsatorManageException;
}
