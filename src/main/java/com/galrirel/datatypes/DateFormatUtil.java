/*
 * Builds lists of date pattern strings for a locale. getDateFormats either collects the locale's
 * four standard date patterns, or, for the extended set, reads the day, month and year order from
 * the locale's short pattern. It then generates two-digit patterns in that order, joined by each
 * of fifteen separators and each followed by an abbreviated-month variant, and appends the
 * standard patterns. All helpers are static and stateless and write into a Vector supplied by the
 * caller.
 */
package com.galrirel.datatypes;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateFormatUtil {
	
	private static transient Log log = LogFactory.getLog(DateFormatUtil.class);
	
	/**
	 * Selector values for getDateFormats; any other value yields an empty array.
	 */
	public static final int BASIC_STYLES = 0;
	public static final int EXTRA_STYLES = 1;
	
	/**
	 * Returns all the available date styles for this locale
	 * @param types BASIC_STYLES or EXTRA_STYLES
	 * @param locale The locale to use
	 * @return The available styles as a String[]
	 */
	public static String[] getDateFormats(int types, Locale locale) {
		String[] ret = null;
			
		Vector styles = new Vector();
		
		if (types == BASIC_STYLES) {
			addNormalDateStyles(locale, styles);
		}
		
		if (types == EXTRA_STYLES) {
			// The short style's pattern is the only source read for field order.
			DateFormat defaultDateFormat = DateFormat.getDateInstance(DateFormat.SHORT,locale);
			SimpleDateFormat defaultFormat = null;
			DateFormatSymbols dateFormatSymbols = null;
			
			try {
				// A locale whose format is not a SimpleDateFormat leaves defaultFormat null, so
				// the fixed fallback order below is used.
				defaultFormat = (SimpleDateFormat)defaultDateFormat;
					dateFormatSymbols = defaultFormat.getDateFormatSymbols();
				
			}
			catch (java.lang.ClassCastException cce) {
				
			}
			
			int[] precedences = null;
			
			if (defaultFormat != null) {
				precedences = retrieveDateOrdering(defaultFormat.toPattern(), dateFormatSymbols);
			}
			else {
				// Fallback order is day, month, year, giving for example dd/MM/yy with the slash
				// separator.
				precedences = new int[] {-1, 0, 1};
			}
			
			// Generated patterns are added before the standard ones, so they come first in the
			// result.
			createBasicDateFormats(precedences, styles);
			
			addNormalDateStyles(locale, styles);
			
		}
		
		
		// Copies the Vector into a String[] in insertion order; duplicate patterns are kept.
		ret = new String[styles.size()];
		
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (String)styles.elementAt(i);
		}
			
		return ret;
	}
	
	/**
	 * For each separator, precedence -1 picks the first token, 0 the second and 1 the third, where
	 * index 0 is day, 1 month and 2 year. Example: {0, -1, 1} with "/" gives MM/dd/yy and then
	 * MMM/dd/yy.
	 */
	private static void createBasicDateFormats(int[] precedences, Vector styles) {
				
		// The empty separator comes first and yields run-together patterns such as ddMMyy.
		String[] separatorChars = {"", " ", "\t", "\n", ":", "-", ";", "/", "\\", "_", "|", ".", ",", "+", "~"};
		
		for (int i = 0; i < separatorChars.length; i++) {
			
			StringBuffer thisPattern = new StringBuffer();
			String firstString = null;
			String secondString = null;
			String thirdString = null;
			
			for (int h = 0; h < 3; h++) {
				if (precedences[0] == -1) {
					firstString = "dd";
				}
				else if (precedences[1] == -1) {
					firstString = "MM";
				}
				else if (precedences[2] == -1) {
					firstString = "yy";
				}
			}
			
			for (int h = 0; h < 3; h++) {
				if (precedences[0] == 0) {
					secondString = "dd";
				}
				else if (precedences[1] == 0) {
					secondString = "MM";
				}
				else if (precedences[2] == 0) {
					secondString = "yy";
				}
			}
			for (int h = 0; h < 3; h++) {
				if (precedences[0] == 1) {
					thirdString = "dd";
				}
				else if (precedences[1] == 1) {
					thirdString = "MM";
				}
				else if (precedences[2] == 1) {
					thirdString = "yy";
				}
			}
			
			// A field with precedence -2, absent from the locale pattern, leaves its token null;
			// these checks skip it and put a separator only between tokens actually present.
			if (firstString != null) {
				thisPattern.append(firstString);
			}
			if (secondString != null) {
				if (!thisPattern.toString().equals("")) {
					thisPattern.append(separatorChars[i]);
				}
				thisPattern.append(secondString);
			}
			if (thirdString != null) {
				if (!thisPattern.toString().equals("")) {
					thisPattern.append(separatorChars[i]);
				}
				thisPattern.append(thirdString);
			}
			
			log.debug("adding date pattern " + thisPattern.toString());
			styles.add(thisPattern.toString());
			
			// Only patterns containing a month get a second variant, with the numeric MM replaced
			// by MMM.
			if (thisPattern.toString().indexOf("MM") > -1) {
				thisPattern = new StringBuffer();
				if (firstString != null && firstString.equals("MM")) {
					firstString = "MMM";
				}
				if (secondString != null && secondString.equals("MM")) {
					secondString = "MMM";
				}
				if (thirdString != null && thirdString.equals("MM")) {
					thirdString = "MMM";
				}
				if (firstString != null) {
					thisPattern.append(firstString);
				}
				if (secondString != null) {
					if (!thisPattern.toString().equals("")) {
						thisPattern.append(separatorChars[i]);
					}
					thisPattern.append(secondString);
				}
				if (thirdString != null) {
					if (!thisPattern.toString().equals("")) {
						thisPattern.append(separatorChars[i]);
					}
					thisPattern.append(thirdString);
				}
				log.debug("adding date pattern " + thisPattern.toString());
				styles.add(thisPattern.toString());
			}
		}
	}
	
	/**
	 * Scans the pattern once and numbers day, month and year by first appearance: the first gets
	 * -1, the second 0, the third 1, and a field never seen stays -2. The result is {day, month,
	 * year}; for example "d.M.yy" gives {-1, 0, 1}.
	 */
	private static int[] retrieveDateOrdering(String datePatternString, DateFormatSymbols dateFormatSymbols) {
		char lastChar = 'o';
		int dayPrecedence = -2;
		int monthPrecedence = -2;
		int yearPrecedence = -2;
		int appendCount = -1;
		
		for (int i = 0; i < datePatternString.length(); i++) {
			char thisChar = datePatternString.charAt(i);
						
			if (DateFormatUtil.isDateFormattingChar(thisChar)) {
								
				// A run such as "yyyy" counts once, and the < -1 guards stop a later run of the
				// same letter from reassigning it.
				if (lastChar != thisChar) {					
					if (thisChar == 'y') {
						if (yearPrecedence < -1) {
							// Post-increment stores the current count, then advances it for the
							// next field.
							yearPrecedence = appendCount++;
						}
					}
					if (thisChar == 'M') {
						if (monthPrecedence < -1) {
							monthPrecedence = appendCount++;
						}
					}
					if (thisChar == 'd') {
						if (dayPrecedence < -1) {
							dayPrecedence = appendCount++;
						}
					}
				}
			}
			lastChar = thisChar;
		}
		
		return new int[] {dayPrecedence, monthPrecedence, yearPrecedence}; 
	}
	
	/**
	 * True only for the listed pattern letters; separators and all other characters are passed
	 * over by the scan.
	 */
	private static boolean isDateFormattingChar(char c) {
		boolean ret = false;
		
		if (c == 'G' || 
			c == 'y' ||
			c == 'M' ||
			c == 'w' ||
			c == 'W' ||
			c == 'D' ||
			c == 'd' ||
			c == 'F' ||
			c == 'E' ||
			c == 'a' ||
			c == 'H' ||
			c == 'K' ||
			c == 'k' ||
			c == 'h' ||
			c == 'm' ||
			c == 'S' ||
			c == 's' ||
			c == 'Z' ||
			c == 'z' ) {
				ret = true;
			}	
			
		return ret;
	}
	
	/**
	 * Adds the SHORT, LONG, MEDIUM and FULL patterns in that order. A style whose format is not a
	 * SimpleDateFormat is skipped without notice, so fewer than four may be added.
	 */
	private static void addNormalDateStyles(Locale locale, Vector styles) {
		DateFormat dateFormat = null;
		SimpleDateFormat sdf = null;
		
		dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		
		try {
			sdf = (SimpleDateFormat)dateFormat;
			log.debug("adding date pattern " + sdf.toPattern());
			styles.add(sdf.toPattern());
		}
		catch (ClassCastException cce) {								
		}
		

		dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
		
		try {
			sdf = (SimpleDateFormat)dateFormat;
			log.debug("adding date pattern " + sdf.toPattern());
			styles.add(sdf.toPattern());
		}
		catch (ClassCastException cce) {								
		}
											
			
		dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		
		try {
			sdf = (SimpleDateFormat)dateFormat;
			log.debug("adding date pattern " + sdf.toPattern());
			styles.add(sdf.toPattern());
		}
		catch (ClassCastException cce) {								
		}


		
		dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
		
		try {
			sdf = (SimpleDateFormat)dateFormat;
			log.debug("adding date pattern " + sdf.toPattern());
			styles.add(sdf.toPattern());
		}
		catch (ClassCastException cce) {									
		}
	}
}
