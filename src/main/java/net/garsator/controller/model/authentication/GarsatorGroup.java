/*
 * JPA entity for a group of operators, stored with its DESCRIPTION, ENABLED and NAME columns and a
 * generated long id. GarsatorPortMap loads it eagerly as the owning group of a port entry.
 */
package net.garsator.controller.model.authentication;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A group role: the owner group referenced by the other entities through OWNER_GROUP_ID.
 */
@Entity
public class GarsatorGroup {

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "ENABLED")
	private boolean enabled;

	/**
	 * Filled in by the JPA provider when the entity is first persisted. Until then it holds the
	 * long default of zero.
	 */
	@Id
	@GeneratedValue
	private long id;

	@Column(name = "NAME")
	private String name;

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// A null description or name is left out together with its label. A new group with neither
		// set prints as GarsatorGroup [enabled=false, id=0].
		final StringBuilder builder = new StringBuilder();
		builder.append("GarsatorGroup [");
		if (description != null) {
			builder.append("description=");
			builder.append(description);
			builder.append(", ");
		}
		builder.append("enabled=");
		builder.append(enabled);
		builder.append(", id=");
		builder.append(id);
		if (name != null) {
			builder.append(", name=");
			builder.append(name);
		}
		builder.append("]");
		return builder.toString();
	}
}
