/*
 * Runs the library the way a caller would and prints what it gets. It shows date patterns and a
 * relative date range, locale texts and a copy of a value object, one page of a table model, and
 * SQL updates against an in-memory H2 database. Each part builds its own inputs, so the parts can
 * be read separately. The two nested classes are minimal FullValueObject and LocaleDataValue
 * implementations for the locale and copy part.
 */
package com.galrirel.example;

import com.galrirel.datatypes.DateFormatUtil;
import com.galrirel.datatypes.DateSpecifier;
import com.galrirel.jdbc.JDBCUtil;
import com.galrirel.locale.LocaleDataUtils;
import com.galrirel.locale.LocaleDataValue;
import com.galrirel.object_tool.CopyValueObject;
import com.galrirel.object_tool.FullValueObject;
import com.galrirel.object_tool.table.FSDefaultIdTableModel;
import com.galrirel.object_tool.table.PageableFSTableModel;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Uses the library as a caller would and prints what it gets. Run with
 * mvn -B -q test-compile exec:java
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String[] patterns = DateFormatUtil.getDateFormats(DateFormatUtil.EXTRA_STYLES, Locale.US);
		// subList(0, 4) throws if fewer than four patterns come back; the US extra styles give
		// more, as DateFormatUtilTest expects.
		System.out.println("US date patterns: " + Arrays.asList(patterns).subList(0, 4));
		DateSpecifier soon = new DateSpecifier();
		soon.setOffsetQualifer(DateSpecifier.TODAY);
		soon.setOffset(5);
		soon.setWorkingOffset(true);
		// Five working days from today; the printed bounds are the start and the end of that one
		// day.
		System.out.println(soon.toString(Locale.UK) + ": " + soon.getMinimumCalendar().getTime()
				+ " to " + soon.getMaximumCalendar().getTime());

		CountryFullValue germany = new CountryFullValue();
		germany.setCode("DE");
		germany.addLocaleData(new CountryText("en", "Germany", "DE"));
		// The de entry has an empty short description, so its display value falls back to
		// "Deutschland". en_GB finds the en entry and shows its short description "DE".
		germany.addLocaleData(new CountryText("de", "Deutschland", ""));
		System.out.println("en_GB: " + LocaleDataUtils.getDisplayValueForValueObject(germany, "en_GB")
				+ ", de: " + LocaleDataUtils.getDisplayValueForValueObject(germany, "de"));
		// The copy is printed through the same LocaleDataUtils lookup, to show that its code and
		// locale texts came along.
		CountryFullValue copy = (CountryFullValue) new CopyValueObject().copy(germany);
		System.out.println("copy: " + copy.getCode() + ", de: "
				+ LocaleDataUtils.getDescriptionForValueObject(copy, "de"));

		FSDefaultIdTableModel countries = new FSDefaultIdTableModel(
				new Object[][] {{"AT"}, {"BE"}, {"CH"}, {"DE"}, {"FR"}}, new Object[] {"Code"},
				new Serializable[] {"1", "2", "3", "4", "5"});
		PageableFSTableModel pages = new PageableFSTableModel(countries);
		// Page index 1 at two rows per page is the third and fourth rows, CH and DE, with ids 3
		// and 4 taken from the wrapped model.
		pages.setCurrentPage(1, 2);
		// getRowCount is the number of rows on the current page, not in the wrapped model.
		for (int row = 0; row < pages.getRowCount(); row++) {
			System.out.println("page 2 of " + pages.getNumberOfPages() + ": " + pages.getValueAt(row, 0)
					+ " (id " + pages.getIdForRow(row) + ")");
		}

		// An unnamed in-memory H2 database lives only as long as this connection, so closing it in
		// finally discards the table.
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:");
		try {
			JDBCUtil.runUpdateStatement(conn, "CREATE TABLE country (code VARCHAR(2), name VARCHAR(40))");
			String insert = "INSERT INTO country VALUES (?, ?)";
			// The parameters go in a Vector in the order of the question marks.
			JDBCUtil.runUpdateStatement(conn, insert, new Vector(Arrays.asList(new Object[] {"DE", "Germany"})), 0, 0);
			JDBCUtil.runUpdateStatement(conn, insert, new Vector(Arrays.asList(new Object[] {"FR", "France"})), 0, 0);
			Statement statement = conn.createStatement();
			ResultSet res = statement.executeQuery("SELECT code, name FROM country ORDER BY code");
			while (res.next()) {
				System.out.println("row: " + res.getString(1) + " " + res.getString(2));
			}
			JDBCUtil.close(res);
			JDBCUtil.close(statement);
		}
		finally {
			JDBCUtil.close(conn);
		}
	}

	public static class CountryFullValue implements FullValueObject {
		private String code;
		/**
		 * The locale texts are kept in a list so that addLocaleData can grow it. getLocaleDatas
		 * returns a new array on each call.
		 */
		private List localeDatas = new ArrayList();

		public Serializable getId() {
			return code;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public LocaleDataValue[] getLocaleDatas() {
			return (LocaleDataValue[]) localeDatas.toArray(new LocaleDataValue[localeDatas.size()]);
		}

		public void addLocaleData(LocaleDataValue localeData) {
			localeDatas.add(localeData);
		}

		/**
		 * Object.clone is shallow, so a clone shares the localeDatas list with its source.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	public static class CountryText implements LocaleDataValue {
		private String locale;
		private String description;
		private String shortDescription;

		public CountryText(String locale, String description, String shortDescription) {
			this.locale = locale;
			this.description = description;
			this.shortDescription = shortDescription;
		}

		/**
		 * The locale string serves as the id.
		 */
		public Serializable getId() {
			return locale;
		}

		public String getLocale() {
			return locale;
		}

		public void setLocale(String locale) {
			this.locale = locale;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getShortDescription() {
			return shortDescription;
		}

		public void setShortDescription(String shortDescription) {
			this.shortDescription = shortDescription;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}
}
