/*
 * Exception carrying a message and, optionally, a cause, both passed to NestedException's
 * constructors; ConstraintViolationException extends it.
 */
package com.galrirel.object_tool;

import com.galrirel.exceptions.NestedException;

public class ObjectMaintenanceException extends NestedException {

	public ObjectMaintenanceException(String string) {
		super(string);
	}
	
	public ObjectMaintenanceException(String string, Throwable t) {
		super(string, t);
	}
	
}
