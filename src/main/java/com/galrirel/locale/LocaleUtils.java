package com.galrirel.locale;

import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocaleUtils {

	private static final transient Log log = LogFactory.getLog(LocaleUtils.class);
 
   	/**
   	 * Get a handy array of string from a locale.  Follows local hierarchy to provide the most specific local to general locale
   	 * as well as null (global) as the last element.
   	 * 
   	 * @param locale
   	 * @return The most specific via most general (well null at least), using hierarchy of locales, as strings
   	 */
   	public static String[] getLocaleHierarchyAsStrings( Locale locale ) {
   		if ( locale != null ) {
   			return getLocaleHierarchyAsStrings( locale.toString() );
   		}
   		else {
   			return new String[] { null };
   		}
   	}

   	/**
   	 * Each pass strips the last "_" part, and the list ends with null. For example, "en_US_WIN"
   	 * gives ["en_US_WIN", "en_US", "en", null]. Null or "" gives [null], and the result never
   	 * contains "".
   	 */
   	public static String[] getLocaleHierarchyAsStrings( String locale ) {
   		if ( locale == null ) {
   			String[] ret = new String[ 1 ];
   			ret[ 0 ] = null;
   			return ret;
   		}
   		
   		ArrayList strings = new ArrayList();
   		String input = new String( locale );
   		
   		while ( ! input.equals( "" ) ) {
   			strings.add( input );
   			int index = input.lastIndexOf( "_" );
   			if ( index == -1 )    {
   				input = "";
   			}
   			else {
   				input = input.substring( 0, index );
   			}
   		}
   		
   		strings.add( null );
   		
   		return (String[]) strings.toArray( new String[ 0 ] );
   	}
   	/**
   	 * Stricter than LocaleDataUtils.createLocaleFor. Empty tokens are skipped, and zero tokens
   	 * (including "") or more than three tokens throw IllegalArgumentException. Null returns null.
   	 */
   	public static Locale getLocale(String localeString) {

		if (localeString == null) {
			return null;
		}

		Locale ret = null;
		StringTokenizer st = new StringTokenizer(localeString, "_");
		String[] localeElements = new String[st.countTokens()];

		for (int i = 0; i < localeElements.length; i++) {
			localeElements[i] = st.nextToken();
		}

		switch (localeElements.length) {
		case 1:
			ret = new Locale(localeElements[0]);
			break;
		case 2:
			ret = new Locale(localeElements[0], localeElements[1]);
			break;
		case 3:
			ret =
				new Locale(localeElements[0], localeElements[1], localeElements[2]);
			break;
		default:
			throw new IllegalArgumentException("Invalid locale string: " + localeString);
		}

		return ret;
	} 	
}
