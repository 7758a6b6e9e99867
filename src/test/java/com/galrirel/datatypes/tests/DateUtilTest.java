/*
 * Checks DateUtil.addOffset and isWorkingDay on calendars around one weekend. Working-day offsets
 * skip Saturday and Sunday in both directions, while calendar-day offsets do not.
 */
package com.galrirel.datatypes.tests;

import com.galrirel.datatypes.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests working-day arithmetic around the weekend of 19 and 20 December 2026.
 */
public class DateUtilTest extends TestCase {

	public DateUtilTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(DateUtilTest.class);
	}

	public void testAddOffset() {
		Calendar friday = new GregorianCalendar(2026, Calendar.DECEMBER, 18);
		// addOffset changes the calendar passed in and returns that same object. One working day
		// from Friday lands on Monday, three calendar days later.
		assertSame(friday, DateUtil.addOffset(friday, 1, true));
		assertEquals(21, friday.get(Calendar.DAY_OF_MONTH));

		Calendar monday = new GregorianCalendar(2026, Calendar.DECEMBER, 21);
		// Going backwards, one working day from Monday lands on the Friday before.
		DateUtil.addOffset(monday, -1, true);
		assertEquals(18, monday.get(Calendar.DAY_OF_MONTH));

		// Without the working flag, one day from Friday is Saturday, which isWorkingDay rejects.
		Calendar saturday = DateUtil.addOffset(new GregorianCalendar(2026, Calendar.DECEMBER, 18), 1, false);
		assertEquals(19, saturday.get(Calendar.DAY_OF_MONTH));
		assertFalse(DateUtil.isWorkingDay(saturday));
		assertTrue(DateUtil.isWorkingDay(monday));
	}
}
