/*
 * Names a group of ExpandListChild rows and carries a date string. Items starts null, so setItems
 * must be called before ExpandListAdapter reads it or adds to it.
 */
package com.prisanix.common;

import java.util.ArrayList;

public class ExpandListGroup 
{
	private String Name;
	private String Date;
	private ArrayList<ExpandListChild> Items;
	public String getName()
	{
		return Name;
	} 
	public void setName(String name)
	{
		Name = name;
	}
	public String getDate()
	{
		return Date;
	}
	public void setDate(String date)
	{
		Date = date;
	}
	public ArrayList<ExpandListChild> getItems() {
		return Items;
	}
	public void setItems(ArrayList<ExpandListChild> Items) {
		this.Items = Items;
	}

}
