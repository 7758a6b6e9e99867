/*
 * Checks the nullable SQL wrappers Integer, Double and Timestamp from the library's sql package.
 * The tests cover how they sort and print, how they compare with plain Java numbers and
 * timestamps, and how an unset value behaves under equals, compareTo and hashing. Each test builds
 * its values directly and shares no state with the others.
 */
package com.galrirel.datatypes.sql.tests;

import com.galrirel.datatypes.sql.Double;
import com.galrirel.datatypes.sql.Integer;
import com.galrirel.datatypes.sql.Timestamp;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the order, text and equality of the nullable SQL values.
 */
public class NullableValuesTest extends TestCase {

	public NullableValuesTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(NullableValuesTest.class);
	}

	public void testSortAndText() {
		// The no-argument constructor makes an unset value, which sorts first and prints as "-".
		List integers = Arrays.asList(new Integer[] {new Integer(3), new Integer(), new Integer(-1)});
		Collections.sort(integers);
		assertEquals("[-, -1, 3]", integers.toString());

		List doubles = Arrays.asList(new Double[] {new Double(2.5), new Double(), new Double(0.1)});
		Collections.sort(doubles);
		assertEquals("[-, 0.1, 2.5]", doubles.toString());

		// A Timestamp built from null is unset as well, and it sorts and prints like the
		// no-argument Integer and Double.
		List stamps = Arrays.asList(new Timestamp[] {
				new Timestamp(java.sql.Timestamp.valueOf("2026-12-17 10:00:00")), new Timestamp(null),
				new Timestamp(java.sql.Timestamp.valueOf("2026-12-16 10:00:00"))});
		Collections.sort(stamps);
		assertEquals("[-, 2026-12-16 10:00:00.0, 2026-12-17 10:00:00.0]", stamps.toString());
	}

	public void testCompareWithOtherNumbers() {
		// A Double built from the BigDecimal "0.1" compares and tests equal to one built from the
		// primitive 0.1.
		Double tenth = new Double(new BigDecimal("0.1"));
		assertEquals(0, new Double(0.1).compareTo(tenth));
		assertEquals(new Double(0.1), tenth);
		// Comparison with a java.lang.Double keeps the fraction, so 5 against 5.7 gives -1 and 6
		// against 5.7 gives 1.
		assertEquals(-1, new Integer(5).compareTo(java.lang.Double.valueOf(5.7)));
		assertEquals(1, new Integer(6).compareTo(java.lang.Double.valueOf(5.7)));
	}

	/**
	 * An unset value equals only an unset value, sorts before any number, and equal values hash
	 * alike.
	 */
	public void testUnsetAndHashing() {
		assertEquals(new Double(), new Double());
		assertFalse(new Double().equals(new Double(0.0)));
		assertFalse(new Double(0.0).equals(new Double()));
		assertFalse(new Integer().equals(new Integer(0)));
		assertEquals(-1, new Double().compareTo(java.lang.Double.valueOf(-1)));
		assertEquals(-1, new Integer().compareTo(java.lang.Integer.valueOf(-1)));
		assertEquals(-1, new Timestamp().compareTo(java.sql.Timestamp.valueOf("2026-12-17 10:00:00")));
		// Double(0.1) and the Double from the BigDecimal "0.10" count as one entry, and so do the
		// two Integer(4) values, which leaves 2 elements.
		assertEquals(2, new HashSet(Arrays.asList(new Object[] {new Double(0.1),
				new Double(new BigDecimal("0.10")), new Integer(4), new Integer(4)})).size());
	}
}
