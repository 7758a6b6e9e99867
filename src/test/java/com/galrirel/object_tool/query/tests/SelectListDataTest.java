/*
 * Checks SelectListData.sortElements, which reorders elements added as id, code and display value.
 * The ids helper reads the resulting order back by id.
 */
package com.galrirel.object_tool.query.tests;

import com.galrirel.object_tool.query.SelectListData;

import java.util.Iterator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests sorting the elements of a select list.
 */
public class SelectListDataTest extends TestCase {

	public SelectListDataTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(SelectListDataTest.class);
	}

	public void testSortElements() {
		SelectListData shown = new SelectListData();
		shown.add("1", "a", "Zebra");
		shown.add("2", "b", "Ant");
		shown.add("3", "c", "Mole");
		shown.sortElements();
		// The elements are sorted by display value: Ant, Mole, Zebra.
		assertEquals("2 3 1 ", ids(shown));

		SelectListData codes = new SelectListData();
		codes.add("1", "z", null);
		codes.add("2", "x", null);
		codes.add("3", "y", null);
		codes.sortElements();
		// With no display values the codes decide the order: x, y, z.
		assertEquals("2 3 1 ", ids(codes));

		// each element by its display value, or its code when it has none; with neither, first
		SelectListData mixed = new SelectListData();
		mixed.add("1", "b", "Zebra");
		mixed.add("2", "M", null);
		mixed.add("3", "c", "Ant");
		mixed.add("4", null, null);
		mixed.sortElements();
		// The keys are Zebra, M, Ant and none. The element with none comes first, then Ant, M and
		// Zebra, so the upper-case M falls between the two display values.
		assertEquals("4 3 2 1 ", ids(mixed));
	}

	private static String ids(SelectListData data) {
		StringBuffer ret = new StringBuffer();
		for (Iterator i = data.getElements().iterator(); i.hasNext(); ) {
			ret.append(((SelectListData.SelectListDataElement) i.next()).getId()).append(' ');
		}
		return ret.toString();
	}
}
