package com.galrirel.locale;

import com.galrirel.object_tool.FullValueObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 *         The LocaleDataUtils class provides static utility methods for finding
 *         and using locale datas. You can use any class that has the following
 *         properties: - implements LocaleDataValue
 */
public class LocaleDataUtils {

	private static final transient Log log = LogFactory.getLog(LocaleDataUtils.class);
		
	
	/**
	 * This is generally used to find the locale data for a given user locale
	 * When finding the data, two rules are followed:
	 * 
	 * 1. When specifiying a list of locale datas, the first listed with matching criteria will be returned.
	 * 2. Searching for a given locale will search through wildcards...
	 * 
	 * i.e. a data for a locale of "en" will match with a search for "en_US_Whatever"
	 * 
	 * Conversely, the following will happen:
	 * 
	 * a locale data set to "" or null will match with all locale request searches
	 * a locale data set "en_US" will not match with a search for "en"
	 *  
	 * @param locales an array of LocaleDataValue entries from any object implementing local data (security feature, etc).
	 * @param locale the locale to search for (raw format, not hierarchical format as given by getLocaleHierarchyAsStrings
	 * @return the first matched LocaleDataValue, if no match is found, null is returned
	 */
    public static LocaleDataValue getLocaleData( LocaleDataValue[] locales, String locale ) {
    	
        // an empty locale is treated the same as no locale (null)
        if ( locale != null && locale.equals("")) {
       	    locale = null;
        }
        
        log.debug("looking for locale '" + locale + "'");
        
        LocaleDataValue ret = null;
		String[] hierarchyLocales =
			LocaleUtils.getLocaleHierarchyAsStrings( locale );
		
		// start with the most specific
		for ( int i = 0; i < hierarchyLocales.length; i++ ) {
			log.debug("trying: '" + hierarchyLocales[ i ] + "'"); 

			// now we need to loop through all locale datas and see if we can find a match!
			for ( int j = 0; j < locales.length; j++ ) {
                log.debug("this locale data's locale is: '" + locales[j].getLocale() + "'");
                
                // An entry with a null or "" locale matches only the final null hierarchy element,
                // so it is used only after every specific level has failed.
                if (locales[j].getLocale() != null && !locales[j].getLocale().equals("")) {
    	            if ( locales[ j ].getLocale().equals( hierarchyLocales[ i ] ) ) {
                        return locales[ j ];
    	            }
                }
                else {
                    if (hierarchyLocales[i] == null || hierarchyLocales[i].equals("")) {
                        return locales[ j ];
                    }
                }
            }
        }

        log.debug("no suitable locale datas found?");
        return ret;
    }
	
	
    /**
     * Convenience method for retrieving the locale data for a given locale object
     * @param locales locale data array (see getLocaleData(String) )
     * @param locale a given locale object (if null then defaults as if ""
     * @return a matching LocaleDataValue, if any, or null
     */
    public static LocaleDataValue getLocaleData( LocaleDataValue[] locales, Locale locale ) {
    	// A null Locale becomes "", which the String overload turns into null, so only entries
    	// with a blank locale can match.
    	if (locale == null) {
    		return getLocaleData(locales, "");
    	}
    	else {
    		return getLocaleData(locales, locale.toString());
    	}
    }    
    
	
    /**
     * Ignores locale hierarchies.  exact locale search on array of locale data with an input locale (null safe)
     * 
     * @param locales Array of locale data to search
     * @param locale Locale to search for
     * 
     * @return the matched LocaleDataValue, or null if none are found matching
     */
    
    public static LocaleDataValue getLocaleDataIgnoringHierarchies( LocaleDataValue[] locales, Locale locale ) {
        
        LocaleDataValue ret = null;
        for ( int i = 0; i < locales.length; i++ ) {
    		// This is an exact comparison with Locale.toString(). An entry with a null locale
    		// matches only a null Locale, and "en" never matches a search for "en_US".
    		if ( locales[ i ].getLocale() == null ) {
    			if ( locale == null ) {
                    return locales[i];
                }
            }
            else if ( locale != null && locales[ i ].getLocale().equals( locale.toString() ) ) {
                return locales[i];
            }
        }
        
        return ret;
    }

    /**
     * A blank locale is normalised to null first, so "" yields the hierarchy [null] and only
     * fallback entries match.
     */
    public static String getDisplayValueForValueObject( FullValueObject o, String userLocale ) {
        
        // an empty locale is treated the same as no locale (null)
        if ( userLocale != null && userLocale.equals("")) {
       	    userLocale = null;
        }

    	log.debug("getDisplayValueForValueObject locale.toString is : " + userLocale);
    	
        String[] hierarchyStrings =
			LocaleUtils.getLocaleHierarchyAsStrings( userLocale );
        
		return getDisplayValueForValueObject( o, hierarchyStrings );
    }

    /**
     * Follows the given locale hierarchy to find the short description (or description)
     * of the object's locale datas, falling back to the object's code.
     * @param o
     * @param hierarchyStrings
     * @return the display value, or "" if none is found
     */
	public static String getDisplayValueForValueObject( FullValueObject o, String[] hierarchyStrings ) {
		String ret = null;
        
		if ( o != null ) {
            try {
                // getLocaleDatas must return an Object[]. Only the three reflection exceptions
                // below are caught, so any other failure, such as a different return type,
                // propagates to the caller.
                Method m =
                    o.getClass().getMethod( "getLocaleDatas", null );
                Object[] objs = (Object[]) m.invoke( o, null );
                LocaleDataValue loc = null;
                // Both loops stop once loc is set, so the most specific level wins, then array
                // order. Null elements and elements that are not LocaleDataValue are skipped.
                for ( int i = 0; i < hierarchyStrings.length && loc == null; i++ ) {
                    for ( int j = 0; j < objs.length && loc == null; j++ ) {
                        if ( objs[ j ] != null && objs[ j ] instanceof LocaleDataValue ) {
                        	LocaleDataValue v = (LocaleDataValue) objs[ j ];
                        	if (v.getLocale() != null && !v.getLocale().equals("")) {
                                if ( v.getLocale().equals( hierarchyStrings[i] ) ) {
                                    loc = v;
                                }
                        	}
                        	else {
                        		// Only a null hierarchy element selects a blank entry. Hierarchies
                        		// built by LocaleUtils end with null and never contain "".
                        		if (hierarchyStrings[i] == null) {
                        			loc = v;
                        		}
                        	}
                        }
                    }
                }

                // The order of preference is a non-empty short description, then a non-empty
                // description. An entry with both empty leaves ret null and falls through to the
                // code.
                if (loc != null) {
                    if ( loc.getShortDescription() != null &&
                            loc.getShortDescription().length() > 0 ) {
                        ret = loc.getShortDescription();
                    }
                    else if ( loc.getDescription() != null &&
                            loc.getDescription().length() > 0 ) {
                        ret = loc.getDescription();
                    }
                }
                else {
                    ret = null;
                }
            }
            catch( NoSuchMethodException e ) {
                ret = null;
            }
            catch( IllegalAccessException e ) {
            	ret = null;
            }
            catch( InvocationTargetException e ) {
            	ret = null;
            }
            
            // This is reached when nothing matched, the match had no text, or reflection failed.
            // getCode is used only if it returns a non-empty String.
            if (ret == null) {
				log.debug("No locale data method found, using code");
            	// may we don't have locals data, so we'll try to get code
            	try {
                    Method m =
                        o.getClass().getMethod( "getCode", null );

                    Object obj = m.invoke( o, null );

                    if ( obj != null && obj instanceof String &&
                	    ( (String) obj ).length() > 0 ) {
                        ret = (String) obj;
                    }
                }
                catch( NoSuchMethodException e ) {
                    ret = null;
                }
                catch( IllegalAccessException e ) {
                    ret = null;
                }
                catch( InvocationTargetException e ) {
                    ret = null;
                }
            }
        }
        
		// Never returns null; "" means neither a description nor a code was found.
		return ret == null ? "" : ret;
	}

    public static String getDisplayValueForPojoObject( Object o, String userLocale ) {
        
        // an empty locale is treated the same as no locale (null)
        if ( userLocale != null && userLocale.equals("")) {
       	    userLocale = null;
        }
        

        String ret = "";
        
        log.debug("getDisplayValueForValueObject locale.toString is : " + userLocale);
        // o is checked here because the String[] overload calls o.getClass() without a null check.
        if (o != null) {
	        String[] hierarchyStrings =
				LocaleUtils.getLocaleHierarchyAsStrings( userLocale );
	        
			ret = getDisplayValueForPojoObject( o, hierarchyStrings );
        }
        
		return ret;
    }
    
	/**
	 * Looks up only the long description, with no short-description preference and no fallback to
	 * the code, so "" is returned when the matched entry has none.
	 */
	public static String getDescriptionForValueObject(FullValueObject o,
			String userLocale) {

        // an empty locale is treated the same as no locale (null)
        if ( userLocale != null && userLocale.equals("")) {
       	    userLocale = null;
        }

		String ret = null;

		log.debug("getDescriptionForValueObject locale.toString is : "
				+ userLocale);

		if (o != null) {
			try {
				Method m = o.getClass().getMethod("getLocaleDatas", null);
				Object[] objs = (Object[]) m.invoke(o, null);
				LocaleDataValue loc = null;
				String[] hierarchyStrings = LocaleUtils.getLocaleHierarchyAsStrings(userLocale);
				for (int i = 0; i < hierarchyStrings.length && loc == null; i++) {
					for (int j = 0; j < objs.length && loc == null; j++) {
						// Every element is cast without a check, so getLocaleDatas must return
						// only non-null LocaleDataValue entries.
						LocaleDataValue v = (LocaleDataValue) objs[j];
						if (v.getLocale() != null && !"".equals(v.getLocale())) {
							if (v.getLocale().equals(hierarchyStrings[i])) {
								loc = v;
							}
						} else {
							// Here a blank entry also matches a "" hierarchy element.
							if (hierarchyStrings[i] == null
									|| "".equals(hierarchyStrings[i])) {
								loc = v;
							}
						}
					}
				}

				if (loc != null) {
					if (loc.getDescription() != null && loc.getDescription().length() > 0) {
						ret = loc.getDescription();
					}
				} else {
					ret = null;
				}
			} catch (NoSuchMethodException e) {
				ret = null;
			} catch (IllegalAccessException e) {
				ret = null;
			} catch (InvocationTargetException e) {
				ret = null;
			}
		}

		return ret == null ? "" : ret;
	}

	public static String getDescriptionForValueObject(FullValueObject object, Locale displayLocale) {
		// A null Locale is passed as "", which the String overload treats as no locale.
		return getDescriptionForValueObject( object, displayLocale != null ? displayLocale.toString() : "" );    	
    }
    
	/**
	 * Returns only the short description, with no fallback to the long description or the code.
	 */
	public static String getShortDescriptionForValueObject(FullValueObject o,
			String userLocale) {

        // an empty locale is treated the same as no locale (null)
        if ( userLocale != null && userLocale.equals("")) {
       	    userLocale = null;
        }

		String ret = null;

		log.debug("getShortDescriptionForValueObject locale.toString is : "
				+ userLocale);

		if (o != null) {
			try {
				Method m = o.getClass().getMethod("getLocaleDatas", null);
				Object[] objs = (Object[]) m.invoke(o, null);
				LocaleDataValue loc = null;
				String[] hierarchyStrings = LocaleUtils.getLocaleHierarchyAsStrings(userLocale);
				for (int i = 0; i < hierarchyStrings.length && loc == null; i++) {
					for (int j = 0; j < objs.length && loc == null; j++) {
						LocaleDataValue v = (LocaleDataValue) objs[j];
						// A null or "" locale marks the fallback entry, which only the final null
						// hierarchy element selects.
						if (v.getLocale() == null || "".equals(v.getLocale())) {
							if (hierarchyStrings[i] == null) {
								loc = v;
							}
						} else if (v.getLocale().equals(hierarchyStrings[i])) {
							loc = v;
						}
					}
				}

				if (loc != null) {
					if (loc.getShortDescription() != null && loc.getShortDescription().length() > 0) {
						ret = loc.getShortDescription();
					}
				} else {
					ret = null;
				}
			} catch (NoSuchMethodException e) {
				ret = null;
			} catch (IllegalAccessException e) {
				ret = null;
			} catch (InvocationTargetException e) {
				ret = null;
			}
		}

		return ret == null ? "" : ret;
	}

	public static String getDisplayValueForValueObject(FullValueObject o,
			Locale userLocale) {
		if (userLocale != null) {
			return getDisplayValueForValueObject(o, userLocale.toString());
		} else {
			return getDisplayValueForValueObject(o, "");
		}
	}

	/**
	 * For objects whose getLocaleDatas returns a Collection of any type. Each element needs a
	 * public no-arg getLocale returning String, and o must be non-null.
	 */
	public static String getDisplayValueForPojoObject(Object o, String[] hierarchyStrings) {

		String ret = null;

		try {
			Method m = o.getClass().getMethod("getLocaleDatas", null);
			Collection objs = (Collection) m.invoke(o, null);
			Object loc = null;
			for (int i = 0; i < hierarchyStrings.length && loc == null; i++) {
				for (Iterator iter = objs.iterator(); iter.hasNext()
						&& loc == null;) {

					Object v = iter.next();

					String locale = (String) v.getClass().getMethod("getLocale",
							null).invoke(v, null);

					if (locale != null
							&& !locale.equals("")) {
						if (locale.equals(hierarchyStrings[i])) {
							loc = v;
						}
					} else {
						if (hierarchyStrings[i] == null) {
							loc = v;
						}
					}
				}
			}

			if (loc != null) {
				String shortDesc = null;

				// Each text lookup swallows its own failures, so an entry lacking
				// getShortDescription still has its description tried.
				try {
					shortDesc = (String) loc.getClass().getMethod(
						"getShortDescription",
						null
					).invoke(loc, null);
				} catch (IllegalArgumentException e) {
				} catch (SecurityException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				} catch (NoSuchMethodException e) {
				}

				if (shortDesc != null && shortDesc.length() > 0) {
					ret = shortDesc;
				}

				if (ret == null) {
					String desc = null;

					try {
						desc = (String) loc.getClass().getMethod(
							"getDescription",
							null
						).invoke(loc, null);
					} catch (IllegalArgumentException e) {
					} catch (SecurityException e) {
					} catch (IllegalAccessException e) {
					} catch (InvocationTargetException e) {
					} catch (NoSuchMethodException e) {
					}

					if (desc != null && desc.length() > 0) {
						ret = desc;
					}
				}
			} else {
				ret = null;
			}
		} catch (NoSuchMethodException e) {
			ret = null;
		} catch (IllegalAccessException e) {
			ret = null;
		} catch (InvocationTargetException e) {
			ret = null;
		}

		// This falls back to the code exactly as the FullValueObject version does. Only a
		// non-empty String is used.
		if (ret == null) {
			log.debug("No locale data method found, using code");
			// may we don't have locals data, so we'll try to get code
			try {
				Method m = o.getClass().getMethod( "getCode", null );
				Object obj = m.invoke(o, null);
				if (obj != null && obj instanceof String
						&& ((String) obj).length() > 0) {
					ret = (String) obj;
				}
			} catch (NoSuchMethodException e) {
				ret = null;
			} catch (IllegalAccessException e) {
				ret = null;
			} catch (InvocationTargetException e) {
				ret = null;
			}
		}

		return ret == null ? "" : ret;
	}

	public static String getDisplayValueForPojoObject(Object o, Locale userLocale) {
		if (userLocale != null) {
			return getDisplayValueForPojoObject(o, userLocale.toString());
		}
		else {
			return getDisplayValueForPojoObject(o, "");
		}
	}

	/**
	 * Splits on "_" and skips empty tokens. "en_US_WIN" gives en/US/WIN, "en__WIN" gives language
	 * en and country WIN, and tokens past the third are ignored. Null or "" returns null; a string
	 * of only underscores throws NoSuchElementException from nextToken.
	 */
	public static Locale createLocaleFor(String locale) {
		if (locale != null && !"".equals(locale)) {
			StringTokenizer tokenizer = new StringTokenizer(locale, "_", false);

			String language = tokenizer.nextToken();
			String country = null;
			String variant = null;

			if (tokenizer.hasMoreTokens()) {
				country = tokenizer.nextToken();
			}

			if (tokenizer.hasMoreTokens()) {
				variant = tokenizer.nextToken();
			}

			if (language != null) {
				if (country != null) {
					if (variant != null) {
						return new Locale(language, country, variant);
					}
					else {
						return new Locale(language, country);
					}
				}
				else {
					return new Locale(language);
				}
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
	}
}
