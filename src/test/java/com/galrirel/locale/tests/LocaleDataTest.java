/*
 * Checks how LocaleDataUtils picks the entry for a locale from an array of LocaleDataValue, and
 * how it derives the display value, description and short description of a FullValueObject.
 * Lookups accept the locale as a string or as a Locale. The hierarchy lookup falls back from a
 * specific locale to its language and then to a blank entry, while the ignoring variant does not
 * fall back to the language. Two nested classes supply the value object and its locale entries.
 */
package com.galrirel.locale.tests;

import com.galrirel.locale.LocaleDataUtils;
import com.galrirel.locale.LocaleDataValue;
import com.galrirel.object_tool.FullValueObject;

import java.io.Serializable;
import java.util.Locale;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Tests finding the locale data for a locale, and the texts of a value object.
 */
public class LocaleDataTest extends TestCase {

	public LocaleDataTest(String name) {
		super(name);
	}

	public static Test suite() {
		return new TestSuite(LocaleDataTest.class);
	}

	public void testGetLocaleData() {
		LocaleDataValue en = new LocaleText("en", "English", "EN");
		LocaleDataValue enUS = new LocaleText("en_US", "American", "US");
		LocaleDataValue blank = new LocaleText("", "Any", "*");
		// en_US_WIN falls back to en. The other way round, a request for en never matches the more
		// specific en_US.
		assertSame(en, LocaleDataUtils.getLocaleData(new LocaleDataValue[] {en}, "en_US_WIN"));
		assertNull(LocaleDataUtils.getLocaleData(new LocaleDataValue[] {enUS}, "en"));
		// the blank entry comes first but is used only when nothing more specific matches
		LocaleDataValue[] datas = {blank, en};
		// Locale.UK is en_GB, and its language part en matches.
		assertSame(en, LocaleDataUtils.getLocaleData(datas, Locale.UK));
		assertSame(blank, LocaleDataUtils.getLocaleData(datas, "de"));
		// A null Locale matches only the blank entry.
		assertSame(blank, LocaleDataUtils.getLocaleData(datas, (Locale) null));

		datas = new LocaleDataValue[] {en, enUS};
		// Without hierarchy, Locale.US matches en_US directly. Locale.UK finds nothing, although
		// an en entry is present.
		assertSame(enUS, LocaleDataUtils.getLocaleDataIgnoringHierarchies(datas, Locale.US));
		assertNull(LocaleDataUtils.getLocaleDataIgnoringHierarchies(datas, Locale.UK));
	}

	public void testTextsOfValueObject() {
		Country germany = new Country("DE", new LocaleDataValue[] {
				new LocaleText("", "Germany", "DE-short"), new LocaleText("fr", "Allemagne", "")});
		// No entry matches de, so the blank entry supplies all three texts, and the display value
		// is its short description.
		assertEquals("DE-short", LocaleDataUtils.getDisplayValueForValueObject(germany, "de"));
		assertEquals("Germany", LocaleDataUtils.getDescriptionForValueObject(germany, "de"));
		assertEquals("DE-short", LocaleDataUtils.getShortDescriptionForValueObject(germany, "de"));

		// the "fr" entry has no short description
		assertEquals("Allemagne", LocaleDataUtils.getDisplayValueForValueObject(germany, Locale.FRANCE));
		assertEquals("Allemagne", LocaleDataUtils.getDescriptionForValueObject(germany, Locale.FRENCH));
		// The short description is returned as stored, empty, with no fallback.
		assertEquals("", LocaleDataUtils.getShortDescriptionForValueObject(germany, "fr"));

		Country plain = new Country("XX", new LocaleDataValue[0]);
		// With no entries at all the display value falls back to the code, while the description
		// is empty.
		assertEquals("XX", LocaleDataUtils.getDisplayValueForValueObject(plain, "de"));
		assertEquals("", LocaleDataUtils.getDescriptionForValueObject(plain, "de"));
	}

	/**
	 * A value object with a code and locale datas.
	 */
	public static class Country implements FullValueObject {
		private String code;
		/**
		 * The array is held and returned as given, and clone shares it.
		 */
		private LocaleDataValue[] localeDatas;

		public Country(String code, LocaleDataValue[] localeDatas) {
			this.code = code;
			this.localeDatas = localeDatas;
		}

		public Serializable getId() {
			return code;
		}

		public String getCode() {
			return code;
		}

		public LocaleDataValue[] getLocaleDatas() {
			return localeDatas;
		}

		public Object clone() {
			return new Country(code, localeDatas);
		}
	}

	/**
	 * The texts of one locale.
	 */
	public static class LocaleText implements LocaleDataValue {
		private String locale;
		private String description;
		private String shortDescription;

		public LocaleText(String locale, String description, String shortDescription) {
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

		public Object clone() {
			return new LocaleText(locale, description, shortDescription);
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
	}
}
