/*
 * Classifies a class by how its runtime name ends; a FullValue ending counts only as full, so the
 * two methods never both return true for one class.
 */
package com.galrirel.object_tool;

public class ValueObjectUtil {
	
	public ValueObjectUtil(){};
	
	public boolean isFullValueObject(Class clazz) {
		boolean ret = false;
		// The semicolon ending matches object-array names such as [LOrderFullValue;, so arrays of
		// these classes also qualify.
		if (clazz.getName().toString().endsWith("FullValue;") || clazz.getName().toString().endsWith("FullValue")) {
			ret = true;
		}
		return ret;
	}
	
	public boolean isValueObject(Class clazz){
		boolean ret = false;
		
		// a full value object does not count as a plain value object
		if (!clazz.getName().toString().endsWith("FullValue;") && !clazz.getName().toString().endsWith("FullValue")) {
			if (clazz.getName().toString().endsWith("Value;") || clazz.getName().toString().endsWith("Value")) {
				ret = true;
			}
		}
		return ret;
	}
	
}
