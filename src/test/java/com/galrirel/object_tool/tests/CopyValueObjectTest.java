/*
 * Checks CopyValueObject.copy on an order that holds a single item, a list of items and a list of
 * tags. The copy must carry the code, build each ItemFullValue as a new object with the same name,
 * keep the same TagValue objects, and leave the id unset. The order exposes its lists through
 * array getters and add methods. ItemFullValue adds getters that return null or a primitive array,
 * which the copy passes over.
 */
package com.galrirel.object_tool.tests;

import com.galrirel.object_tool.CopyValueObject;
import com.galrirel.object_tool.FullValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests copying a full value object: full value parts deep, value arrays by reference, ids left
 * out.
 */
public class CopyValueObjectTest extends TestCase {

	public CopyValueObjectTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(CopyValueObjectTest.class);
	}

	public void testCopy() {
		OrderFullValue order = new OrderFullValue();
		order.setId(Integer.valueOf(7));
		order.setCode("ORD-7");
		order.setItem(new ItemFullValue("main"));
		order.addItem(new ItemFullValue("pen"));
		order.addItem(new ItemFullValue("ink"));
		TagValue tag = new TagValue();
		order.addTag(tag);

		OrderFullValue copy = (OrderFullValue) new CopyValueObject().copy(order);
		// The id is not carried over, even though setId exists.
		assertNull(copy.getId());
		assertEquals("ORD-7", copy.getCode());
		// The single item is a new object with the same name, not the original.
		assertNotSame(order.getItem(), copy.getItem());
		assertEquals("main", copy.getItem().getName());
		assertEquals(2, copy.getItems().length);
		// Each item in the array is rebuilt as well, and the order of the items is kept.
		assertNotSame(order.getItems()[1], copy.getItems()[1]);
		assertEquals("ink", copy.getItems()[1].getName());
		assertEquals(1, copy.getTags().length);
		// The copy holds the very same tag object.
		assertSame(tag, copy.getTags()[0]);
	}

	public static class OrderFullValue implements FullValueObject {
		private Serializable id;
		private String code;
		private ItemFullValue item;
		private List items = new ArrayList();
		/**
		 * The lists sit behind array getters and add methods, and each getter builds a new array
		 * from its list.
		 */
		private List tags = new ArrayList();

		public Serializable getId() {
			return id;
		}

		public void setId(Serializable id) {
			this.id = id;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public ItemFullValue getItem() {
			return item;
		}

		public void setItem(ItemFullValue item) {
			this.item = item;
		}

		public ItemFullValue[] getItems() {
			return (ItemFullValue[]) items.toArray(new ItemFullValue[items.size()]);
		}

		public void addItem(ItemFullValue item) {
			items.add(item);
		}

		public TagValue[] getTags() {
			return (TagValue[]) tags.toArray(new TagValue[tags.size()]);
		}

		public void addTag(TagValue tag) {
			tags.add(tag);
		}

		/**
		 * Object.clone is shallow, so a clone shares the items and tags lists with its source.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	public static class ItemFullValue {
		private String name;

		public ItemFullValue() {
		}

		public ItemFullValue(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Unset arrays and an array of primitives, which the copy leaves out.
		 */
		public ItemFullValue[] getParts() {
			return null;
		}

		public void addPart(ItemFullValue part) {
		}

		public TagValue[] getLabels() {
			return null;
		}

		public void addLabel(TagValue label) {
		}

		public byte[] getBytes() {
			return new byte[0];
		}
	}

	/**
	 * With no properties of its own, a tag is carried into the copy by reference.
	 */
	public static class TagValue {
	}
}
