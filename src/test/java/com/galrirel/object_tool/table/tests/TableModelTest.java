/*
 * Checks three kinds of table model. DefaultIdTableModel and its FS variants keep an id per row
 * alongside the data. AbstractPagingIdListTableModel asks a subclass for one page at a time, given
 * the sort directives. PageableFSTableModel pages over a wrapped model. The rows helper prints the
 * first column and the id of each row currently shown, so each assertion reflects the state left
 * by the calls before it.
 */
package com.galrirel.object_tool.table.tests;

import com.galrirel.object_tool.table.AbstractPagingIdListTableModel;
import com.galrirel.object_tool.table.DefaultIdTableModel;
import com.galrirel.object_tool.table.Directive;
import com.galrirel.object_tool.table.FSDefaultIdTableModel;
import com.galrirel.object_tool.table.FSDefaultTableModel;
import com.galrirel.object_tool.table.IdTableModel;
import com.galrirel.object_tool.table.PageableFSTableModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the table models whose rows have ids, the paged and sorted id list, and the paging
 * wrapper.
 */
public class TableModelTest extends TestCase {

	public TableModelTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(TableModelTest.class);
	}

	public void testIdTableModel() {
		DefaultIdTableModel model = new DefaultIdTableModel(
				new Object[][] {{"a", 1, null}, {"b", 2.5, null}},
				new Object[] {"Name", "Amount", "Note"}, new Serializable[] {"A", "B"});
		// Rows and ids move together: inserting c with id C at index 1 and then deleting row 0
		// leaves c=C, b=B.
		model.insertRow(1, new Object[] {"c", 3, null}, "C");
		model.deleteRow(0);
		assertEquals("c=C b=B ", rows(model));
		// Column classes come from the data. Strings give String; the remaining 3 and 2.5 together
		// give Number; a column that is all null gives Object.
		assertEquals(String.class, model.getColumnClass(0));
		assertEquals(Number.class, model.getColumnClass(1));
		assertEquals(Object.class, model.getColumnClass(2));

		// This builds three columns and five rows, and the default column names start at A.
		FSDefaultIdTableModel sized = new FSDefaultIdTableModel(3, 5);
		assertEquals(3, sized.getColumnCount());
		assertEquals(5, sized.getRowCount());
		assertEquals("A", sized.getColumnName(0));
		DefaultIdTableModel added = new DefaultIdTableModel();
		added.addColumn("Name");
		assertEquals("Name", added.getColumnName(0));
	}

	public void testPagingIdList() {
		NumberList model = new NumberList(new Integer[] {5, 3, 9, 1, 7});
		// Five numbers at two per page make three pages, and the last page holds one number.
		model.setCurrentPage(0, 2);
		assertEquals(3, model.getNumberOfPages());
		assertEquals("5=n5 3=n3 ", rows(model));
		// previous on page 0, and next past the last page, leave the page at its bound.
		model.previous();
		assertEquals(0, model.getCurrentPage());
		model.next();
		model.next();
		model.next();
		assertEquals(2, model.getCurrentPage());
		assertEquals("7=n7 ", rows(model));

		model.setCurrentPage(0);
		// The first sort is ascending, and a second sort on the same column flips it to
		// descending. Each sort refills the page through getDefaultTableModel.
		model.sortByColumn(0);
		assertEquals("1=n1 3=n3 ", rows(model));
		assertEquals(Directive.ASCENDING, model.getSortingStatus(0));
		model.sortByColumn(0);
		assertEquals("9=n9 7=n7 ", rows(model));
		assertEquals(Directive.DESCENDING, model.getSortingStatus(0));
		// A status of 0 removes the column from the sorting, so the page returns to the list's
		// given order.
		model.setSortingStatus(0, 0);
		assertEquals("5=n5 3=n3 ", rows(model));
		assertTrue(model.getSortingColumns().isEmpty());

		NumberList none = new NumberList(new Integer[0]);
		// With no rows, asking for page 1 gives page 0 and an empty page.
		none.setCurrentPage(1, 2);
		assertEquals(0, none.getCurrentPage());
		assertEquals(0, none.getRowCount());
	}

	public void testPageableModel() {
		PageableFSTableModel model = new PageableFSTableModel(new FSDefaultIdTableModel(
				new Object[][] {{"a", "1"}, {"b", "2"}, {"c", "3"}, {"d", "4"}, {"e", "5"}},
				new Object[] {"Name", "Amount"}, new Serializable[] {"A", "B", "C", "D", "E"}));
		// Page 1 at two rows per page shows the wrapped rows 2 and 3, and getData returns only
		// those rows.
		model.setCurrentPage(1, 2);
		assertEquals("c=C d=D ", rows(model));
		assertTrue(Arrays.deepEquals(new Object[][] {{"c", "3"}, {"d", "4"}}, model.getData()));
		assertEquals(Arrays.asList(new Object[] {"Name", "Amount"}), Arrays.asList(model.getColumnHeadings()));
		model.next();
		model.next();
		assertEquals(2, model.getCurrentPage());
		assertEquals("e=E ", rows(model));
		// Inserting at page row 0 puts x just before e, so page 2 now holds wrapped rows 4 and 5:
		// x and e.
		model.insertRow(0, new Object[] {"x", "0"}, "X");
		assertEquals("x=X e=E ", rows(model));
		// Both methods return 3 for 3 while page 2 is showing, so they do not add the page offset.
		assertEquals(3, model.modelIndex(3));
		assertEquals(3, model.viewIndex(3));

		FSDefaultTableModel names = new FSDefaultTableModel(new Object[] {"Name"}, 0);
		PageableFSTableModel empty = new PageableFSTableModel(names);
		// Page 1 of an empty model is empty. A row added later to the wrapped model is read
		// through the wrapper at row 0.
		empty.setCurrentPage(1, 2);
		assertEquals(0, empty.getRowCount());
		names.addRow(new Object[] {"a"});
		assertEquals("a", empty.getValueAt(0, 0));
	}

	/**
	 * The first column and the id of each row, as "value=id ".
	 */
	private static String rows(IdTableModel model) {
		StringBuffer ret = new StringBuffer();
		for (int row = 0; row < model.getRowCount(); row++) {
			ret.append(model.getValueAt(row, 0)).append('=').append(model.getIdForRow(row)).append(' ');
		}
		return ret.toString();
	}

	/**
	 * Serves pages of a list of numbers, sorted by the first directive given.
	 */
	private static class NumberList extends AbstractPagingIdListTableModel {
		/**
		 * getDefaultTableModel copies this array before sorting, so the given order remains for
		 * unsorted pages.
		 */
		private final Integer[] values;

		NumberList(Integer[] values) {
			super(new HashMap(), "en");
			this.values = values;
		}

		protected int getCount() {
			return values.length;
		}

		protected DefaultIdTableModel getDefaultTableModel(Directive[] sorting) {
			List numbers = new ArrayList(Arrays.asList(values));
			// Only the first directive's direction is used. Any sorting sorts the whole list and
			// then reverses it for descending.
			if (sorting.length > 0) {
				Collections.sort(numbers);
				if (!sorting[0].getAscending()) {
					Collections.reverse(numbers);
				}
			}
			// This slices out the current page, and the min keeps the last page short. For
			// example, page 2 of five numbers at two per page covers indexes 4 to 5.
			int first = getCurrentPage() * getRowsPerPage();
			List page = numbers.subList(first, Math.min(first + getRowsPerPage(), numbers.size()));
			Object[][] data = new Object[page.size()][];
			Serializable[] ids = new Serializable[page.size()];
			for (int i = 0; i < data.length; i++) {
				data[i] = new Object[] {page.get(i)};
				// Each id is "n" plus the number, which gives the value=id pairs such as 5=n5 in
				// the assertions.
				ids[i] = "n" + page.get(i);
			}
			return new DefaultIdTableModel(data, new Object[] {"Number"}, ids);
		}
	}
}
