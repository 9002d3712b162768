/*
 * A serializable record of one employee with public fields. Each constructor fills a different
 * subset of them, and the fields it does not set keep their defaults of null or false.
 */
package com.prisanix.common;

import java.io.Serializable;

public class Employee implements Serializable
{
	public String email;
	public String id;
	public String name;
	public boolean invited;
	public boolean isClockedIn;
	public String pin;
	public String primaryroll;
	public boolean isFlagedPrimary;
	public boolean isAssign;
	public String jobCodeList;
	public String currentJob;
	public Employee(){}
	/**
	 * Sets the PIN and primary role along with the basic fields.
	 */
	public Employee(
			final String empId, 
			final String empName, 
			final String emailAddress, 
			final boolean invite,
			final String empPin,
			final String empRoll)
	{
		this.id = empId;
		this.name = empName;
		this.email = emailAddress;
		this.invited = invite;
		this.pin = empPin;
		this.primaryroll =empRoll;
	}
	/**
	 * Sets the assignment and primary flags; note that isAssign comes before isPrimary in the
	 * parameter list.
	 */
	public Employee(
			final String empId, 
			final String empName, 
			final String emailAddress, 
			final boolean invite,
			final boolean isClockedIn,
			final boolean isAssign,
			final boolean isPrimary
			)
	{
		this.id = empId;
		this.name = empName;
		this.email = emailAddress;
		this.invited = invite;
		this.isClockedIn= isClockedIn;
		this.isFlagedPrimary = isPrimary;
		this.isAssign = isAssign;
	}

	/**
	 * Sets the job-code list and current job along with clock-in state.
	 */
	public Employee(
			final String empId,
			final String empName,
			final String emailAddress,
			final boolean invite,
			final boolean isClockedIn,
			final String jobCodeList,
			final String currentJob
	)
	{
		this.id = empId;
		this.name = empName;
		this.email = emailAddress;
		this.invited = invite;
		this.isClockedIn= isClockedIn;
		this.jobCodeList = jobCodeList;
		this.currentJob = currentJob;
	}

	/**
	 * Sets only the identity, email, invite and clock-in fields.
	 */
	public Employee(
			final String empId, 
			final String empName, 
			final String emailAddress, 
			final boolean invite,
			final boolean isClockedIn
		)
	{
		this.id = empId;
		this.name = empName;
		this.email = emailAddress;
		this.invited = invite;
		this.isClockedIn= isClockedIn;
	}
}
