/*
 * Persists a single row that connects a GarsatorDockerCommand with a tenant domain, a group, an
 * operator, an owning operator and an owning group through six foreign key columns. Getters and
 * setters expose the fields directly, with no defaults or checks. toString gives a readable
 * summary that skips null references but always shows the id.
 */
package net.garsator.controller.model.authentication;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import net.garsator.controller.model.GarsatorTenantDomain;
import net.garsator.controller.model.service.docker.GarsatorDockerCommand;

@Entity
public class GarsatorDockerCommandRolePermission
{
	/**
	 * Because every reference is fetched eagerly, loading this row pulls in the docker command,
	 * domain, group, operator, owner and owner group at once. Each join column is nullable by
	 * default, so any combination can be stored.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOCKER_COMMAND_ID")
	private GarsatorDockerCommand dockerCommand;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DOMAIN_ID")
	private GarsatorTenantDomain domain;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "GROUP_ID")
	private GarsatorGroup group;

	/**
	 * The id is a generated primitive key, so it stays 0 until the persistence provider assigns a
	 * value. JPA forbids changing it once the row is managed.
	 */
	@Id @GeneratedValue
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OPERATOR_ID")
	private GarsatorOperator operator;

	/**
	 * owner and operator both reference GarsatorOperator through separate columns, so the two may
	 * point at one operator or two. ownerGroup and group work the same way.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_ID")
	private GarsatorOperator owner;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "OWNER_GROUP_ID")
	private GarsatorGroup ownerGroup;

	public GarsatorDockerCommand getDockerCommand()
	{
		return dockerCommand;
	}

	public GarsatorTenantDomain getDomain()
	{
		return domain;
	}

	public GarsatorGroup getGroup()
	{
		return group;
	}

	public long getId()
	{
		return id;
	}

	public GarsatorOperator getOperator()
	{
		return operator;
	}

	public GarsatorOperator getOwner()
	{
		return owner;
	}

	public GarsatorGroup getOwnerGroup()
	{
		return ownerGroup;
	}

	public void setDockerCommand(final GarsatorDockerCommand dockerCommandArg)
	{
		this.dockerCommand = dockerCommandArg;
	}

	public void setDomain(final GarsatorTenantDomain domainArg)
	{
		this.domain = domainArg;
	}

	public void setGroup(final GarsatorGroup groupArg)
	{
		this.group = groupArg;
	}

	public void setId(final long idArg)
	{
		this.id = idArg;
	}

	public void setOperator(final GarsatorOperator operatorArg)
	{
		this.operator = operatorArg;
	}

	public void setOwner(final GarsatorOperator ownerArg)
	{
		this.owner = ownerArg;
	}

	public void setOwnerGroup(final GarsatorGroup ownerGroupArg)
	{
		this.ownerGroup = ownerGroupArg;
	}

	/**
	 * Null references are left out, but the id is always printed. A record with only id 5 set
	 * reads "GarsatorDockerCommandRolePermission [id=5, ]".
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		builder.append("GarsatorDockerCommandRolePermission [");
		
		if (dockerCommand != null)
		{
			builder.append("dockerCommand=");
			// Appending the object calls its toString, so the related entity's own text is
			// embedded here.
			builder.append(dockerCommand);
			builder.append(", ");
		}
		
		if (domain != null)
		{
			builder.append("domain=");
			builder.append(domain);
			builder.append(", ");
		}
		
		if (group != null)
		{
			builder.append("group=");
			builder.append(group);
			builder.append(", ");
		}
		
		// The id is always printed because a long cannot be null, and a row not yet saved prints
		// id=0.
		builder.append("id=");
		builder.append(id);
		builder.append(", ");
		
		if (operator != null)
		{
			builder.append("operator=");
			builder.append(operator);
			builder.append(", ");
		}
		
		if (owner != null)
		{
			builder.append("owner=");
			builder.append(owner);
			builder.append(", ");
		}
		
		// Unlike the earlier fields, ownerGroup gets no trailing ", ". With id 3 and an owner
		// group printing as G, the text ends "id=3, ownerGroup=G]".
		if (ownerGroup != null)
		{
			builder.append("ownerGroup=");
			builder.append(ownerGroup);
		}
		
		builder.append("]");
		
		return builder.toString();
	}

}
