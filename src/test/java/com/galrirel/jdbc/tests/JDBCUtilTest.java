/*
 * Checks JDBCUtil's update helpers against an in-memory H2 table: a parameterised insert with
 * mixed Java types, a batch of literal statements, a plain update, and a failing statement. It
 * then reads the rows back with plain JDBC. The close helpers run in finally, and the connection
 * must be closed afterwards.
 */
package com.galrirel.jdbc.tests;

import com.galrirel.jdbc.JDBCUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the update statements of JDBCUtil on an in-memory H2 database.
 */
public class JDBCUtilTest extends TestCase {

	public JDBCUtilTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(JDBCUtilTest.class);
	}

	public void testUpdates() throws Exception {
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:");
		// The statement and result set stay null until opened, so the close calls in finally must
		// accept null when an earlier step fails.
		Statement statement = null;
		ResultSet res = null;
		try {
			JDBCUtil.runUpdateStatement(conn, "CREATE TABLE item (id INT, name VARCHAR(20), note VARCHAR(20),"
					+ " price DECIMAL(10, 2), active BOOLEAN, stamp TIMESTAMP, made DATE, due DATE)");
			Timestamp stamp = Timestamp.valueOf("2026-12-17 10:30:00");
			// There is one value per placeholder, in column order. null goes to note, a
			// java.util.Date to made and a GregorianCalendar to due, and the reads below expect
			// both to come back as the right date.
			Vector parameters = new Vector(Arrays.asList(new Object[] {1, "pen", null, new BigDecimal("2.50"),
					Boolean.TRUE, stamp, new GregorianCalendar(2026, Calendar.DECEMBER, 17).getTime(),
					new GregorianCalendar(2026, Calendar.DECEMBER, 24)}));
			JDBCUtil.runUpdateStatement(conn, "INSERT INTO item VALUES (?, ?, ?, ?, ?, ?, ?, ?)", parameters, 5, 10);
			JDBCUtil.runUpdateStatements(conn, new String[] {
					"INSERT INTO item (id, name) VALUES (2, 'ink')", "INSERT INTO item (id, name) VALUES (3, 'pad')"});
			// Only rows 2 and 3 match id > 1, so pen stays lower case while ink and pad become INK
			// and PAD.
			JDBCUtil.runUpdateStatement(conn, "UPDATE item SET name = UPPER(name) WHERE id > 1", 5);

			statement = conn.createStatement();
			res = statement.executeQuery("SELECT * FROM item ORDER BY id");
			assertTrue(res.next());
			assertEquals(1, res.getInt("id"));
			assertEquals("pen", res.getString("name"));
			assertNull(res.getString("note"));
			assertEquals(new BigDecimal("2.50"), res.getBigDecimal("price"));
			assertTrue(res.getBoolean("active"));
			assertEquals(stamp, res.getTimestamp("stamp"));
			// java.sql.Date prints as year-month-day with no time part, so this checks that the
			// day alone was stored.
			assertEquals("2026-12-17", res.getDate("made").toString());
			assertEquals("2026-12-24", res.getDate("due").toString());
			assertTrue(res.next());
			assertEquals("INK", res.getString("name"));
			assertTrue(res.next());
			assertEquals("PAD", res.getString("name"));
			assertFalse(res.next());

			try {
				// A statement on a table that does not exist must reach the caller as an
				// SQLException.
				JDBCUtil.runUpdateStatement(conn, "INSERT INTO missing VALUES (1)");
				fail("no such table");
			}
			catch (SQLException expected) {
			}
		}
		finally {
			JDBCUtil.close(res);
			JDBCUtil.close(statement);
			JDBCUtil.close(conn);
		}
		// The connection is checked after finally, which shows that the close helper actually
		// closed it.
		assertTrue(conn.isClosed());
	}
}
