/*
 * Checks DateFormatUtil.getDateFormats, which returns date pattern strings for a style set and a
 * locale, by comparing the US, UK and style-set results with one another.
 */
package com.galrirel.datatypes.tests;

import com.galrirel.datatypes.DateFormatUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the date format patterns built for a locale.
 */
public class DateFormatUtilTest extends TestCase {

	public DateFormatUtilTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(DateFormatUtilTest.class);
	}

	public void testGetDateFormats() {
		List extra = Arrays.asList(DateFormatUtil.getDateFormats(DateFormatUtil.EXTRA_STYLES, Locale.US));
		assertEquals("MMddyy", extra.get(0));
		assertEquals("MMMddyy", extra.get(1));
		assertTrue(extra.contains("MM/dd/yy"));
		// the locale's own styles come last
		List basic = Arrays.asList(DateFormatUtil.getDateFormats(DateFormatUtil.BASIC_STYLES, Locale.US));
		assertEquals(4, basic.size());
		// The four BASIC_STYLES patterns must be exactly the last four EXTRA_STYLES patterns, in
		// the same order.
		assertEquals(basic, extra.subList(extra.size() - 4, extra.size()));

		// For the UK the first pattern starts with the day field, where the US one starts with the
		// month.
		assertTrue(DateFormatUtil.getDateFormats(DateFormatUtil.EXTRA_STYLES, Locale.UK)[0].startsWith("dd"));
		// A style value of 2 yields an empty array.
		assertEquals(0, DateFormatUtil.getDateFormats(2, Locale.US).length);
	}
}
