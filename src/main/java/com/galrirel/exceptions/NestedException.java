package com.galrirel.exceptions;

/**
 * Checked exception that keeps the exception that caused it; getCause() returns it.
 */
public class NestedException extends Exception {

	public NestedException(String string) {
		super(string);
	}

	public NestedException(String string, Throwable t) {
		super(string, t);
	}

}
