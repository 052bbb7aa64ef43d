package net.garsator.farmer;

import net.garsator.client.rest.GarsatorUserClient;
import net.garsator.controller.model.agent.GarsatorAgent;

/**
 * 
 * Contain information about a user live session.
 *
 */
public class UserSession {

    // cache the garsator backend url
    private String garsatorBackendUrl = "https://master.service.example";

    // cache the user client for master service
    private GarsatorUserClient garsatorUserClient = null;

    // true if is advanced user
    private boolean isAdvancedUser;

    // contain the security session if present
    private String oauthSession = null;

    // contain the security oauth token if present
    private String oauthToken = null;

    // agent selected by the user
    private GarsatorAgent selectedAgent = null;

    // identifier for user selected service
    private long selectedService = 0;

    // user selected tenant domain
    private String selectedTenantDomain = null;

    // session identifier
    private final String session;

    /**
     * session is final, so a session's identifier never changes after construction. The advanced
     * flag is set through its setter.
     */
    public UserSession(final String session, final boolean isAdvancedUser) {
        super();
        this.session = session;
        setAdvancedUser(isAdvancedUser);
    }

    /**
     * @return the garsatorBackendUrl
     */
    public String getGarsatorBackendUrl() {
        return garsatorBackendUrl;
    }

    /**
     * @return the backendClient
     */
    public GarsatorUserClient getGarsatorUserClient() {
        return garsatorUserClient;
    }

    /**
     * @return the oauthSession
     */
    public String getOauthSession() {
        return oauthSession;
    }

    /**
     * @return the oauthToken
     */
    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * @return the selectedAgent
     */
    public GarsatorAgent getSelectedAgent() {
        return selectedAgent;
    }

    /**
     * @return the selectedService
     */
    public long getSelectedService() {
        return selectedService;
    }

    /**
     * @return the selectedTenantDomain
     */
    public String getSelectedTenantDomain() {
        return selectedTenantDomain;
    }

    /**
     * @return the session
     */
    public String getSession() {
        return session;
    }

    /**
     * @return the isAdvancedUser
     */
    public boolean isAdvancedUser() {
        return isAdvancedUser;
    }

    /**
     * @param isAdvanced the isAdvancedUser to set
     */
    public void setAdvancedUser(final boolean isAdvanced) {
        this.isAdvancedUser = isAdvanced;
    }

    /**
     * @param url the garsatorBackendUrl to set
     */
    public void setGarsatorBackendUrl(final String url) {
        this.garsatorBackendUrl = url;
    }

    /**
     * @param backendClient the backendClient to set
     */
    public void setGarsatorUserClient(final GarsatorUserClient backendClient) {
        this.garsatorUserClient = backendClient;
    }

    /**
     * @param oauthSession the oauthSession to set
     */
    public void setOauthSession(final String oauthSession) {
        this.oauthSession = oauthSession;
    }

    /**
     * @param oauthToken the oauthToken to set
     */
    public void setOauthToken(final String oauthToken) {
        this.oauthToken = oauthToken;
    }

    /**
     * @param selectedAgent the selectedAgent to set
     */
    public void setSelectedAgent(final GarsatorAgent selectedAgent) {
        this.selectedAgent = selectedAgent;
    }

    /**
     * @param selectedService the selectedService to set
     */
    public void setSelectedService(final long selectedService) {
        this.selectedService = selectedService;
    }

    /**
     * @param selectedTenantDomain the selectedTenantDomain to set
     */
    public void setSelectedTenantDomain(final String selectedTenantDomain) {
        this.selectedTenantDomain = selectedTenantDomain;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UserSession [");
        if (garsatorBackendUrl != null) {
            builder.append("garsatorBackendUrl=");
            builder.append(garsatorBackendUrl);
            builder.append(", ");
        }
        if (garsatorUserClient != null) {
            builder.append("garsatorUserClient=");
            builder.append(garsatorUserClient);
            builder.append(", ");
        }
        builder.append("isAdvancedUser=");
        builder.append(isAdvancedUser);
        builder.append(", ");
        if (oauthSession != null) {
            builder.append("oauthSession=");
            builder.append(oauthSession);
            builder.append(", ");
        }
        if (oauthToken != null) {
            builder.append("oauthToken=");
            builder.append(oauthToken);
            builder.append(", ");
        }
        if (selectedAgent != null) {
            builder.append("selectedAgent=");
            builder.append(selectedAgent);
            builder.append(", ");
        }
        builder.append("selectedService=");
        builder.append(selectedService);
        builder.append(", ");
        if (selectedTenantDomain != null) {
            builder.append("selectedTenantDomain=");
            builder.append(selectedTenantDomain);
            builder.append(", ");
        }
        if (session != null) {
            builder.append("session=");
            builder.append(session);
        }
        builder.append("]");
        return builder.toString();
    }

}
