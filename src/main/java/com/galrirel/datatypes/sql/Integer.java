package com.galrirel.datatypes.sql;

import com.galrirel.datatypes.NullableNumber;

/**
 * SQL int that may be unset; an unset instance prints "-" and sorts before every set instance.
 */
public class Integer extends Number implements NullableNumber, Comparable{
    boolean isSet = false;
    int intValue;

    public Integer(int i){
        this.intValue = i;
        isSet = true;
    }

    public Integer(){
        // intValue keeps its default of 0, so the numeric accessors return 0 on an unset instance.
        isSet = false;
    }

    public double doubleValue(){
        return intValue;
    }

    public float floatValue(){
        return intValue;
    }

    public int intValue(){
        return intValue;
    }

    public long longValue(){
        return intValue;
    }

    public boolean isSet(){
        return isSet;
    }

    public int compareTo(Object obj){
        // Integer here is this class; a java.lang.Integer falls to the Number branch.
        if(obj instanceof Integer){
            if(!isSet() && !((Integer)obj).isSet()){
                return 0;
            }
            else if(!isSet()){
                return -1;
            }
            else if(!((Integer)obj).isSet()){
                return 1;
            }
            else{
                if(intValue < ((Integer)obj).intValue()){
                    return -1;
                }
                else if(intValue > ((Integer)obj).intValue()){
                    return 1;
                }
                else{
                    return 0;
                }
            }
        }
        else if(obj instanceof Number){
            // Other numbers are compared by value, so a set 5 is less than 5.7.
            if(!isSet()){
                return -1;
            }
            else if(intValue < ((Number)obj).doubleValue()){
                return -1;
            }
            else if(intValue > ((Number)obj).doubleValue()){
                return 1;
            }
            else{
                return 0;
            }
        }
        else{
            // Non-numeric objects are ordered by their text, where an unset value is "-".
            return toString().compareTo(obj.toString());
        }
    }

    /**
     * Compares the specified object with this object for equality.  Returns
     * <code>true</code> if the given object is also a SQL Integer and the two
     * Integers represent the same int value.  (In other words, this method
     * returns <code>true</code> if the results of <code>intValue()</code>
     * functions equal.)
     *
     * @param obj <code>Object</code> to compare with
     * @return <code>true</code> if and only if the specified object
     * is a SQL Integer and the result of <code>intValue()</code> of
     * this number equals that of the specified number
     */

    public boolean equals(Object obj){
        if(obj == null){
            return false;
        }
        // Only this class matches, and an unset instance equals only another unset one.
        if(!(obj instanceof Integer)){
            return false;
        }

        Integer anotherInt = (Integer) obj;
        if (isSet() == anotherInt.isSet() && intValue() == anotherInt.intValue()){
            return true;
        }
        return false;
    }

    public int hashCode(){
        return intValue;
    }

    public String toString(){
        if(isSet){
            // Qualified because the simple name Integer means this class.
            return java.lang.Integer.toString(intValue);
        }
        else{
            return "-";
        }

    }
}
