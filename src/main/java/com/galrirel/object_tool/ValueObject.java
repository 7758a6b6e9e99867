package com.galrirel.object_tool;

import java.io.Serializable;

/**
 * Value objects and their ids must both be Serializable.
 */
public interface  ValueObject extends Serializable {	
	/**
	 * @return the Serializable value of the Id of the ValueObject ie the primary key
	 */
	public Serializable getId();

	/**
	 * Redeclared public, because Object.clone is protected.
	 */
	public Object clone() throws CloneNotSupportedException;
	         	

}
