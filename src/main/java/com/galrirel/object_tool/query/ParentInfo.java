/*
 * Holds a parent object's class name, id and child relation name, each set and read on its own;
 * all three start null.
 */
package com.galrirel.object_tool.query;

import java.io.Serializable;

public class ParentInfo implements Serializable{

	private String classname;
	/**
	 * Typed Serializable so this holder, kept in a Serializable ObjectQueryCommand, can be
	 * serialized with it.
	 */
	private Serializable id;
	private String childRelationName;
	
	public String getChildRelationName() {
		return childRelationName;
	}
	public void setChildRelationName(String childRelationName) {
		this.childRelationName = childRelationName;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public Serializable getId() {
		return id;
	}
	public void setId(Serializable id) {
		this.id = id;
	}

}
