package com.galrirel.datatypes;

/**
 * A nullable number represents a number that can be set or unset
 *
 */
public interface NullableNumber
{
    /**
     * False means the number holds no value.
     */
    public boolean isSet();
}
