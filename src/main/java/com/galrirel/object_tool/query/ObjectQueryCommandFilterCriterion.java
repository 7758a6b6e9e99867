package com.galrirel.object_tool.query;

import java.io.Serializable;

/**
 * One filter criterion of an object query: an attribute, an ObjectQueryCommand OPERATOR_ code
 * and the value to compare with.
 */
public class ObjectQueryCommandFilterCriterion implements Serializable
{
    private String attributeName;
    private int operator;
    private Object value;


    public ObjectQueryCommandFilterCriterion(String attributeName, int operator, Object value)
    {
        this.attributeName = attributeName;
        this.operator = operator;
        this.value = value;
    }

    public String getAttributeName()
    {
        return attributeName;
    }

    public int getOperator()
    {
        return operator;
    }

    public Object getValue()
    {
        return value;
    }

}
