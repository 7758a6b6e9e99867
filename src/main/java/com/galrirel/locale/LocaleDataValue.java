/*
 * Holds one locale's description and short description; LocaleDataUtils.getLocaleData matches
 * getLocale against locale hierarchy strings, treating null or empty as the fallback.
 */
package com.galrirel.locale;

import com.galrirel.object_tool.ValueObject;

public interface LocaleDataValue extends ValueObject {
    public String getLocale();
    public void setLocale( String locale );

    public String getDescription();
    public void setDescription( String description );

    public String getShortDescription();
    public void setShortDescription( String shortDescription );

}
