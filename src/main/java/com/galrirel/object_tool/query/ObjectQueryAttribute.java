/*
 * Holds one attribute name for a query with a flag that stays false unless the two-argument
 * constructor sets it; with no setters, both values are fixed once built.
 */
package com.galrirel.object_tool.query;

import java.io.Serializable;

public class ObjectQueryAttribute implements Serializable
{
    private String attributeName;
    private boolean isAPojo=false;


    public ObjectQueryAttribute(String attributeName)
    {
        this.attributeName = attributeName;
    }

    public ObjectQueryAttribute(String attributeName,boolean isAPojo)
    {
        this.attributeName = attributeName;
        this.isAPojo = isAPojo;
    }

    public boolean getIsAPojo()
    {
        return isAPojo;
    }

    public String getAttributeName()
    {
        return attributeName;
    }

}
