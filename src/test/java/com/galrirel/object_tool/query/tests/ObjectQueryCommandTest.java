/*
 * Checks ObjectQueryCommand, which holds a type name, a locale and attribute names plus filter
 * criteria. The criteria sit in a main list and in additional blocks addressed by index. They are
 * read back as ObjectQueryCommandFilterCriterion arrays, and the text helper flattens them into
 * attribute, operator code and value per entry.
 */
package com.galrirel.object_tool.query.tests;

import com.galrirel.object_tool.query.ObjectQueryCommand;
import com.galrirel.object_tool.query.ObjectQueryCommandFilterCriterion;

import java.util.Arrays;
import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests the attributes and the filter criteria blocks of a query command.
 */
public class ObjectQueryCommandTest extends TestCase {

	public ObjectQueryCommandTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(ObjectQueryCommandTest.class);
	}

	public void testAttributesAndCriteria() {
		ObjectQueryCommand command = new ObjectQueryCommand("Order", Locale.UK, new String[] {"code", "total"});
		assertEquals(Arrays.asList(new String[] {"code", "total"}), Arrays.asList(command.getAttributeNames()));

		command.addFilterCriterion("code", ObjectQueryCommand.OPERATOR_STARTS_WITH, "ORD");
		// The two empty blocks are made first. Blocks are addressed from index 0, so these calls
		// must come before criteria are added to blocks 0 and 1.
		command.addFilterCriterionBlock();
		command.addFilterCriterionBlock();
		command.addFilterCriterionToAdditionalBlock(1, "total", ObjectQueryCommand.OPERATOR_GREATER_THAN, "10");
		command.addFilterCriterionToAdditionalBlock(0, "note", ObjectQueryCommand.OPERATOR_IS_NULL, null);
		// Criteria in a block keep the order they were added in, even with an addition to block 0
		// in between.
		command.addFilterCriterionToAdditionalBlock(1, "total", ObjectQueryCommand.OPERATOR_LESS_THAN, "20");

		assertEquals(2, command.getAdditionalCriteriaBlocksSize());
		// addFilterCriterion fills only the main list and does not touch the additional blocks.
		assertEquals("code 6 ORD;", text(command.getFilterCriteria()));
		assertEquals("note 8 null;", text(command.getAdditionalFilterCriteria(0)));
		// The numbers are the int values of the OPERATOR_ constants used above, and a null value
		// prints as null.
		assertEquals("total 4 10;total 2 20;", text(command.getAdditionalFilterCriteria(1)));
	}

	private static String text(ObjectQueryCommandFilterCriterion[] criteria) {
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < criteria.length; i++) {
			ret.append(criteria[i].getAttributeName()).append(' ').append(criteria[i].getOperator())
					.append(' ').append(criteria[i].getValue()).append(';');
		}
		return ret.toString();
	}
}
