package com.galrirel.locale.tests;

import com.galrirel.locale.LocaleDataUtils;

import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A test class to test functionality for creating locales from strings. 
 */
public class CreateLocaleTest extends TestCase {
	
	/**
	 * Unused by the test itself.
	 */
	private static final transient Log log = LogFactory.getLog(CreateLocaleTest.class);

	private String localeString;
	private Locale locale;
	
	public CreateLocaleTest(String name) {
		super(name);
	}
	
	public static Test suite() {
		return new TestSuite(CreateLocaleTest.class);
	}

	/**
	 * Tests creating a locale from a valid string, an empty string and null. 
	 */
	public void testCreateLocale() throws Exception {
		//try creating a locale and check that its toString value is what we expect 
		//test the valid String 
		localeString = "en_GB";
		locale = LocaleDataUtils.createLocaleFor(localeString);
		assertTrue(locale != null);
		// Locale.toString joins language and country with an underscore, so "en_GB" must come back
		// unchanged.
		assertTrue(locale.toString().equals(localeString));
		
		//test with '' passed 
		localeString = "";
		locale = LocaleDataUtils.createLocaleFor(localeString);
		// Empty input gives null rather than a default locale, and so does null below.
		assertTrue(locale == null);
		
		//test with null passed 
		localeString = null;
		locale = LocaleDataUtils.createLocaleFor(localeString);
		assertTrue(locale == null);		
	}	
	
}
