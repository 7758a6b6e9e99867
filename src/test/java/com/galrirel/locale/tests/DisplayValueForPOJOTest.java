package com.galrirel.locale.tests;

import com.galrirel.locale.LocaleDataUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A test class to test functionality for getting the localised display value from a 
 * POJO object.
 */
public class DisplayValueForPOJOTest extends TestCase {

	private static final transient Log log = LogFactory.getLog(DisplayValueForPOJOTest.class);

	private String testCode = "testCode";
	private Locale locale;	
	private String displayValue;
	
	public DisplayValueForPOJOTest(String name) {
		super(name);
	}
	
	public static Test suite() {
		return new TestSuite(DisplayValueForPOJOTest.class);
	}
	
	/**
	 * Tests for a POJO object with no locale data.  
	 */
	public void testGetDisplayValueForPOJOWithoutLocaleData() throws Exception {				
		// set up the object to query
		POJOObjectWithLocaleDatas pojo = new POJOObjectWithLocaleDatas(testCode);
		// query for the display value
		locale = new Locale("en_GB");
		// The one-argument constructor takes "en_GB" as a language only. With no locale data
		// attached, the code is returned whatever the locale.
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		assertTrue(pojo.getCode().equals(testCode));
		assertTrue(displayValue.equals(pojo.getCode()));
		// query for the display value
		locale = new Locale("");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		assertTrue(displayValue.equals(pojo.getCode()));		
	}
	
	/**
	 * Tests for a POJO object with locale data 
	 */		
	public void testGetDisplayValueForPOJOWithLocaleData() throws Exception {				
		// set up the object to query
		POJOObjectWithLocaleDatas pojo = new POJOObjectWithLocaleDatas(testCode);
		// set up the locale data
		HashSet localeDatas = new HashSet();
		// Entries are keyed by locale string: "en" is language only, while "us_EL" is language
		// plus country.
		LocaleData localeData1 = new LocaleData("en", "desc1", "sdesc1");
		LocaleData localeData2 = new LocaleData("us_EL", "desc2", "sdesc2");
		localeDatas.add(localeData1);
		localeDatas.add(localeData2);
		pojo.setLocaleDatas(localeDatas);
		// query for the display value
		locale = new Locale("en", "");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		// Only the short description is returned, never the long one.
		assertTrue(displayValue.equals("sdesc1"));		
		// query for the display value
		locale = new Locale("en","GB");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		// There is no "en_GB" entry, so the lookup falls back to the language-only "en" entry.
		assertTrue(displayValue.equals("sdesc1"));		
		// query for the display value
		locale = new Locale("us","EL");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		assertTrue(displayValue.equals("sdesc2"));		
		// query for the display value
		locale = new Locale("us","");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		// Fallback runs only from specific to general, so "us" never finds "us_EL" and the code is
		// returned.
		assertTrue(displayValue.equals(pojo.getCode()));		
		// query for the display value
		locale = new Locale("","");
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		// An empty locale matches no entry, so the code is returned.
		assertTrue(displayValue.equals(pojo.getCode()));		
	}	

	/**
	 * Tests passing a null locale - should quietly handle it (ie return the code).
	 */		
	public void testSurvivesPassingNull() {				
		// set up the object to query
		POJOObjectWithLocaleDatas pojo = new POJOObjectWithLocaleDatas(testCode);
		// set up the locale data
		HashSet localeDatas = new HashSet();
		LocaleData localeData1 = new LocaleData("en", "desc1", "sdesc1");
		LocaleData localeData2 = new LocaleData("us_EL", "desc2", "sdesc2");
		localeDatas.add(localeData1);
		localeDatas.add(localeData2);
		pojo.setLocaleDatas(localeDatas);
		// query for the display value
		locale = null;
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, locale);
		assertTrue(displayValue.equals(pojo.getCode()));		
		// query for the display value
		String stringLocale = null;
		// A typed variable selects the String overload; a bare null literal could not choose
		// between the two overloads.
		displayValue = LocaleDataUtils.getDisplayValueForPojoObject(pojo, stringLocale);
		assertTrue(displayValue.equals(pojo.getCode()));		
	}	

	/**
	 * Test object holding a code and a collection of locale data.
	 */
	public class POJOObjectWithLocaleDatas {
		
		/**
		 * Starts as an empty set, so an object without locale data still has a non-null
		 * collection.
		 */
		private Collection localeDatas = new HashSet();
		private String code;

		public POJOObjectWithLocaleDatas(String code) {
			this.code = code;
		}

		public Collection getLocaleDatas() {
			return localeDatas;
		}


		public void setLocaleDatas(Collection localeDatas) {
			this.localeDatas = localeDatas;
		}


		public String getCode() {
			return code;
		}

	}
	
/**
 * Test object to house the locale data 
 *
 */
	public class LocaleData {
		private String locale;
		private String desc;
		private String sDesc;
		
		public LocaleData(String locale, String desc, String sDesc) {
			this.locale = locale;
			this.desc = desc;
			this.sDesc = sDesc;
		}
		
		public String getLocale() {
			return locale;
		}
		
		public String getShortDescription() {
			return sDesc;
		}
		
		public String getDescription() {
			return desc;
		}
		
	}

	
}
