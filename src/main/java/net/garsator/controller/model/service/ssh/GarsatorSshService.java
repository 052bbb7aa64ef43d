/*
 * Stores the connection settings for one SSH target: remote endpoint and port, a login user name
 * with a password and a private key, and SOCKS proxy host, port, user name and password. It also
 * has the domain, owner, group and active fields that the link rows carry. Link rows in this
 * package hold eager many-to-one references to it, so one service row can back many agent and
 * tunnel links. The setters store values exactly as given, with no checks. toString masks the
 * three secret fields whenever it prints the row.
 */
package net.garsator.controller.model.service.ssh;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.authentication.GarsatorGroup;
import net.garsator.controller.model.authentication.GarsatorOperator;

@Entity
public class GarsatorSshService {

	/**
	 * Primitive flag, so a newly built service is inactive until setActive(true) is called.
	 */
	@Column(name="ACTIVE")
	private boolean active;

	//many-to-one association to GarsatorTenantDomain
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="DOMAIN_ID")
	private GarsatorTenantDomain domain;

	// Id
	@Id
	@GeneratedValue
	private long id;

	//many-to-one association to GarsatorOperator
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_ID")
	private GarsatorOperator owner;

	//many-to-one association to GarsatorGroup
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;


	/**
	 * Kept as a String in the PASSWORD column. toString never writes its value, only a mask when
	 * it is non-null.
	 */
	@Column(name="PASSWORD")
	private String password;


	@Column(name="REMOTE_ENDPOINT")
	private String remoteEndpoint;


	/**
	 * Primitive int, so an unset port reads 0 rather than null; code reading it cannot tell "not
	 * set" from an explicit 0.
	 */
	@Column(name="REMOTE_PORT")
	private int remotePort;


	/**
	 * The proxy fields use a socks prefix in Java but not in their columns. JPQL queries use the
	 * field names, and native SQL uses the PROXY_* column names.
	 */
	@Column(name="PROXY_HOST")
	private String socksProxyHost;


	@Column(name="PROXY_PASSWORD")
	private String socksProxyPassword;


	/**
	 * Like remotePort, this defaults to 0 when no proxy port has been set.
	 */
	@Column(name="PROXY_PORT")
	private int socksProxyPort;


	@Column(name="PROXY_USERNAME")
	private String socksProxyUsername;


	/**
	 * Private key text, stored as a String in the SSH_PRIVATE_KEY column. It is masked in toString
	 * the same way as the two passwords.
	 */
	@Column(name="SSH_PRIVATE_KEY")
	private String sshKey;


	/**
	 * Login name for the remote endpoint. It prints in clear, unlike the secrets.
	 */
	@Column(name="USERNAME")
	private String userName;


	public GarsatorTenantDomain getDomain() {
		return domain;
	}


	public long getId() {
		return id;
	}


	public GarsatorOperator getOwner() {
		return owner;
	}


	public GarsatorGroup getOwnerGroup() {
		return ownerGroup;
	}


	public String getPassword() {
		return password;
	}


	public String getRemoteEndpoint() {
		return remoteEndpoint;
	}


	public int getRemotePort() {
		return remotePort;
	}


	public String getSocksProxyHost() {
		return socksProxyHost;
	}


	public String getSocksProxyPassword() {
		return socksProxyPassword;
	}


	public int getSocksProxyPort() {
		return socksProxyPort;
	}


	public String getSocksProxyUsername() {
		return socksProxyUsername;
	}


	public String getSshKey() {
		return sshKey;
	}


	public String getUserName() {
		return userName;
	}


	public boolean isActive() {
		return active;
	}


	public void setActive(final boolean active) {
		this.active = active;
	}


	public void setDomain(final GarsatorTenantDomain domain) {
		this.domain = domain;
	}


	public void setId(final long id) {
		this.id = id;
	}


	public void setOwner(final GarsatorOperator owner) {
		this.owner = owner;
	}


	public void setOwnerGroup(final GarsatorGroup ownerGroup) {
		this.ownerGroup = ownerGroup;
	}


	public void setPassword(final String password) {
		this.password = password;
	}


	public void setRemoteEndpoint(final String remoteEndpoint) {
		this.remoteEndpoint = remoteEndpoint;
	}


	public void setRemotePort(final int remotePort) {
		this.remotePort = remotePort;
	}


	public void setSocksProxyHost(final String socksProxyHost) {
		this.socksProxyHost = socksProxyHost;
	}


	public void setSocksProxyPassword(final String socksProxyPassword) {
		this.socksProxyPassword = socksProxyPassword;
	}


	public void setSocksProxyPort(final int socksProxyPort) {
		this.socksProxyPort = socksProxyPort;
	}


	public void setSocksProxyUsername(final String socksProxyUsername) {
		this.socksProxyUsername = socksProxyUsername;
	}


	public void setSshKey(final String sshKey) {
		this.sshKey = sshKey;
	}


	public void setUserName(final String userName) {
		this.userName = userName;
	}


	/**
	 * Shows secrets only as present or absent: a non-null password, proxy password or key prints
	 * as ****, and a null one is left out with its label. Logs therefore reveal whether each
	 * credential is set but never its value. Hosts, user names and ports print in clear.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorSshService [active=");
		builder.append(active);
		builder.append(", ");
		if (domain != null) {
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		if (owner != null) {
			builder.append("owner=");
			builder.append(owner);
			builder.append(", ");
		}
		if (ownerGroup != null) {
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
			builder.append(", ");
		}
		if (password != null) {
			builder.append("password=");
			builder.append("****");
			builder.append(", ");
		}
		if (remoteEndpoint != null) {
			builder.append("remoteEndpoint=");
			builder.append(remoteEndpoint);
			builder.append(", ");
		}
		// Both ports are always written because they are primitives. Example: a service with only
		// remotePort 22 set prints "remotePort=22, socksProxyPort=0, " between the optional
		// fields.
		builder.append("remotePort=");
		builder.append(remotePort);
		builder.append(", ");
		if (socksProxyHost != null) {
			builder.append("socksProxyHost=");
			builder.append(socksProxyHost);
			builder.append(", ");
		}
		if (socksProxyPassword != null) {
			builder.append("socksProxyPassword=");
			builder.append("****");
			builder.append(", ");
		}
		builder.append("socksProxyPort=");
		builder.append(socksProxyPort);
		builder.append(", ");
		if (socksProxyUsername != null) {
			builder.append("socksProxyUsername=");
			builder.append(socksProxyUsername);
			builder.append(", ");
		}
		if (sshKey != null) {
			builder.append("sshKey=");
			builder.append("****");
			builder.append(", ");
		}
		// userName is the last field and gets no separator after it.
		if (userName != null) {
			builder.append("userName=");
			builder.append(userName);
		}
		builder.append("]");
		return builder.toString();
	}

}
