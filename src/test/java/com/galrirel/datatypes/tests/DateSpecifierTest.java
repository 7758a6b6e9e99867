/*
 * Checks DateSpecifier, which holds either a fixed calendar or a relative qualifier with an
 * offset, optionally counted in working days, plus an optional time of day. The tests render it as
 * text and check the minimum and maximum calendars of its period against java.time values computed
 * in UTC. They also compare specifiers by their time. The relative helper sets the qualifier, the
 * offset and the working flag; time and millis build Calendar inputs; utc turns a Calendar into a
 * second-precision UTC LocalDateTime for comparison.
 */
package com.galrirel.datatypes.tests;

import com.galrirel.datatypes.DateSpecifier;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the text, the period bounds and the order of DateSpecifier.
 */
public class DateSpecifierTest extends TestCase {

	public DateSpecifierTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(DateSpecifierTest.class);
	}

	public void testText() {
		assertEquals("today", relative(DateSpecifier.TODAY, 0, false).toString(Locale.UK));
		assertEquals("+5 working days", relative(DateSpecifier.TODAY, 5, true).toString(Locale.UK));
		assertEquals("-2 months", relative(DateSpecifier.THIS_MONTH, -2, false).toString(Locale.UK));
		DateSpecifier withTime = relative(DateSpecifier.TODAY, 1, false);
		// On a relative specifier the set calendar supplies only the time of day, which is printed
		// after the offset.
		withTime.setCalendar(time(9, 30));
		assertEquals("+1 days 09:30", withTime.toString(Locale.UK));

		DateSpecifier date = new DateSpecifier();
		Calendar cal = Calendar.getInstance();
		// Clearing first removes the current time, so the calendar holds only the given day.
		cal.clear();
		cal.set(2026, Calendar.DECEMBER, 17);
		date.setCalendar(cal);
		assertEquals("17/12/2026", date.toString(Locale.UK));
		String properties = date.toString();
		// The plain toString lists the properties, including offsetQualifer=0 and the calendar's
		// timeInMillis.
		assertTrue(properties, properties.indexOf("offsetQualifer=0") > -1
				&& properties.indexOf("timeInMillis=" + cal.getTimeInMillis()) > -1);
	}

	/**
	 * Weeks run Monday to Sunday even where the default locale starts them on Sunday.
	 */
	public void testPeriods() {
		Locale saved = Locale.getDefault();
		// US weeks start on Sunday, so forcing it checks that the Monday-to-Sunday bounds below do
		// not follow the locale. The finally block restores the default for other tests.
		Locale.setDefault(Locale.US);
		try {
			// Today is taken in UTC because the specifier's periods are computed in UTC.
			LocalDate today = LocalDate.now(ZoneOffset.UTC);
			assertPeriod(relative(DateSpecifier.TODAY, 0, false), today, today);
			assertPeriod(relative(DateSpecifier.THIS_WEEK, 0, false),
					today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
					today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)));
			assertPeriod(relative(DateSpecifier.THIS_MONTH, 0, false), today.withDayOfMonth(1),
					today.with(TemporalAdjusters.lastDayOfMonth()));
			assertPeriod(relative(DateSpecifier.THIS_YEAR, 0, false), today.withDayOfYear(1),
					today.with(TemporalAdjusters.lastDayOfYear()));

			// six working days always cross a whole weekend
			LocalDate day = today;
			// Steps forward until six weekdays (getValue below 6) have passed. For example, from a
			// Wednesday the days counted are Thu, Fri, Mon, Tue, Wed and Thu, so the expected day
			// is the next Thursday.
			for (int n = 6; n > 0; ) {
				day = day.plusDays(1);
				if (day.getDayOfWeek().getValue() < 6) {
					n--;
				}
			}
			assertPeriod(relative(DateSpecifier.TODAY, 6, true), day, day);
		}
		finally {
			Locale.setDefault(saved);
		}
	}

	public void testTimeOfDayAndOrder() {
		DateSpecifier tomorrow = relative(DateSpecifier.TODAY, 1, false);
		tomorrow.setCalendar(time(9, 30));
		LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(1);
		// The minimum takes its day from the offset and its hour and minute from the set calendar,
		// while the maximum still ends at 23:59:59 of that day.
		assertEquals(day.atTime(9, 30), utc(tomorrow.getMinimumCalendar()));
		assertEquals(day.atTime(23, 59, 59), utc(tomorrow.getMaximumCalendar()));

		DateSpecifier lastYear = relative(DateSpecifier.THIS_YEAR, -1, false);
		// Specifiers are ordered by time, so any day of last year comes before tomorrow, in either
		// direction of the call.
		assertEquals(1, tomorrow.compareTo(lastYear));
		assertEquals(-1, lastYear.compareTo(tomorrow));
		// getTimeInMillis of a relative specifier is the instant of its minimum calendar.
		assertEquals(utc(tomorrow.getMinimumCalendar()), utc(millis(tomorrow.getTimeInMillis())));

		DateSpecifier first = new DateSpecifier();
		first.setCalendar(millis(0));
		DateSpecifier second = new DateSpecifier();
		second.setCalendar(millis(0));
		// Two fixed specifiers at the same instant compare as equal.
		assertEquals(0, first.compareTo(second));

		// a qualifier with no period has no minimum, and counts as time 0
		DateSpecifier none = relative(5, 0, false);
		none.setCalendar(time(9, 30));
		assertNull(none.getMinimumCalendar());
		assertEquals(0, none.compareTo(first));
	}

	private void assertPeriod(DateSpecifier spec, LocalDate first, LocalDate last) {
		assertEquals(first.atStartOfDay(), utc(spec.getMinimumCalendar()));
		assertEquals(last.atTime(23, 59, 59), utc(spec.getMaximumCalendar()));
		assertTrue(spec.getMinimumCalendar().before(spec.getMaximumCalendar()));
	}

	/**
	 * The working flag makes the offset count weekdays only, as the six-day loop in testPeriods
	 * expects.
	 */
	private static DateSpecifier relative(int qualifier, int offset, boolean working) {
		DateSpecifier spec = new DateSpecifier();
		spec.setOffsetQualifer(qualifier);
		spec.setOffset(offset);
		spec.setWorkingOffset(working);
		return spec;
	}

	/**
	 * The calendar is cleared so that no current date or seconds remain besides the given hour and
	 * minute.
	 */
	private static Calendar time(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		return cal;
	}

	private static Calendar millis(long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		return cal;
	}

	/**
	 * The specifier's periods are in UTC; milliseconds are left as the clock gave them.
	 */
	private static LocalDateTime utc(Calendar cal) {
		// withNano(0) drops the milliseconds, so comparisons are to the whole second and a maximum
		// of 23:59:59 matches whatever milliseconds follow it.
		return cal.toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().withNano(0);
	}
}
