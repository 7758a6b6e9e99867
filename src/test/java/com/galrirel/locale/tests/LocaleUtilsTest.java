package com.galrirel.locale.tests;

import com.galrirel.locale.LocaleUtils;

import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * JUnit test class to check the functionality provided by the LocaleUtils class. 
 */
public class LocaleUtilsTest
   extends TestCase
{
   /**
    * Creates a new LocaleUtilsTest instance
    *
    * @param name the method name to test within this test case.
    */
   public LocaleUtilsTest(String name) {
      super(name);
   }

   /**
    * Runs all test methods as a suite.
    *
    * @return the test suite.
    */
   public static Test  suite() {
      return new TestSuite(LocaleUtilsTest.class);
   }

   /**
    * Checks that we can get the locale hierarchy as strings 
    */
   public void testGetLocaleHierarchyAsStrings() throws Exception {
      // Most specific first: "en_GB", then "en", then a trailing null entry.
      String[] res = LocaleUtils.getLocaleHierarchyAsStrings("en_GB");
      assertEquals(3, res.length);
      assertEquals("en_GB", res[0]);
      assertEquals("en", res[1]);
      assertEquals(null, res[2]);

      //check it handles a null value
      String nullString = null;
      // Null input still gives an array, holding a single null, rather than an empty array.
      res = LocaleUtils.getLocaleHierarchyAsStrings(nullString);
      assertEquals(1, res.length);
      assertEquals(null, res[0]);
   }

   /**
    * Checks that a locale string of one to three parts makes a locale, and others are refused
    */
   public void testGetLocale() throws Exception {
      assertEquals(new Locale("en", "US", "WIN"), LocaleUtils.getLocale("en_US_WIN"));
      assertEquals(Locale.UK, LocaleUtils.getLocale("en__GB"));
      assertNull(LocaleUtils.getLocale(null));
      try {
         LocaleUtils.getLocale("");
         fail("no parts");
      }
      catch (IllegalArgumentException expected) {
      }
   }
   
}
