/*
 * JPA entity for an operator account, stored with its EMAIL, ENABLED and USERNAME columns and a
 * generated long id. GarsatorPortMap loads it eagerly as the owner of a port entry.
 */
package net.garsator.controller.model.authentication;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * An operator account (a user role): the owner referenced by the other entities through OWNER_ID.
 */
@Entity
public class GarsatorOperator {

	@Column(name = "EMAIL")
	private String email;

	@Column(name = "ENABLED")
	private boolean enabled;

	/**
	 * Filled in by the JPA provider on the first persist. Before that it is zero, so an unsaved
	 * operator prints as id=0.
	 */
	@Id
	@GeneratedValue
	private long id;

	@Column(name = "USERNAME")
	private String username;

	public String getEmail() {
		return email;
	}

	public long getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// A null email or username is left out with its label. An operator with only username set
		// prints as GarsatorOperator [enabled=false, id=0, username=...].
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorOperator [");
		if (email != null) {
			builder.append("email=");
			builder.append(email);
			builder.append(", ");
		}
		builder.append("enabled=");
		builder.append(enabled);
		builder.append(", id=");
		builder.append(id);
		if (username != null) {
			builder.append(", username=");
			builder.append(username);
		}
		builder.append("]");
		return builder.toString();
	}
}
