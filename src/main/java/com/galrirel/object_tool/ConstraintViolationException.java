/*
 * Subtype of ObjectMaintenanceException whose two constructors pass a message, and optionally a
 * cause, upward.
 */
package com.galrirel.object_tool;

public class ConstraintViolationException extends ObjectMaintenanceException {

	public ConstraintViolationException(String string) {
		super(string);
	}

	public ConstraintViolationException(String string, Throwable t) {
		super(string, t);
	}

}
