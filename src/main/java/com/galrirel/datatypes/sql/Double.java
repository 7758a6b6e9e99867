package com.galrirel.datatypes.sql;

import com.galrirel.datatypes.NullableNumber;

import java.math.BigDecimal;

/**
 * SQL double that may be unset; an unset instance prints "-" and sorts before every set instance.
 */
public class Double extends Number implements NullableNumber, Comparable{
    boolean isSet = false;
    BigDecimal doubleValue;

    public Double(double d){
        // BigDecimal.valueOf keeps the double's decimal value, so 0.1 is stored and printed as 0.1.
        this.doubleValue = BigDecimal.valueOf(d);
        isSet = true;
    }

    public Double(BigDecimal bd){
        this.doubleValue = bd;
        isSet = true;
    }

    /**
     * doubleValue stays null, so call the numeric accessors only when isSet() is true.
     */
    public Double(){
        isSet = false;
    }

    public double doubleValue(){
        return doubleValue.doubleValue();
    }

    public float floatValue(){
        return doubleValue.floatValue();
    }

    public int intValue(){
        return doubleValue.intValue();
    }

    public long longValue(){
        return doubleValue.longValue();
    }

    public BigDecimal decimalValue(){
        return doubleValue;
    }

    public boolean isSet(){
        return isSet;
    }

    public int compareTo(Object obj){
        // Double here is this class; a java.lang.Double falls to the Number branch.
        if(obj instanceof Double){
            if(!isSet() && !((Double)obj).isSet()){
                return 0;
            }
            else if(!isSet()){
                return -1;
            }
            else if(!((Double)obj).isSet()){
                return 1;
            }
            else{
                // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as equal.
                return doubleValue.compareTo(((Double)obj).decimalValue());
            }
        }
        else if(obj instanceof Number){
            if(!isSet()){
                return -1;
            }
            else if(doubleValue.doubleValue() < ((Number)obj).doubleValue()){
                return -1;
            }
            else if(doubleValue.doubleValue() > ((Number)obj).doubleValue()){
                return 1;
            }
            else{
                return 0;
            }
        }
        else{
            return toString().compareTo(obj.toString());
        }
    }

    /**
     * Compares the specified object with this object for equality.  Returns
     * <code>true</code> if the given object is also a SQL Double and the two
     * Doubles represent the same double value.  (In other words, this method
     * returns <code>true</code> if the results of <code>doubleValue()</code>
     * functions equal.)  Two unset Doubles are equal; an unset and a set one are not.
     *
     * @param obj <code>Object</code> to compare with
     * @return <code>true</code> if and only if the specified object
     * is a SQL Double and the result of <code>doubleValue()</code> of
     * this number equals that of the specified number
     */

    public boolean equals(Object obj){
        if(obj == null){
            return false;
        }
        if(!(obj instanceof Double)){
            return false;
        }

        Double anotherDouble = (Double) obj;
        if (!isSet() || !anotherDouble.isSet()){
            return isSet() == anotherDouble.isSet();
        }
        // Both sides are converted to double, so scale is ignored.
        if (doubleValue() == anotherDouble.doubleValue()){
            return true;
        }
        return false;
    }

    public int hashCode(){
        return isSet ? java.lang.Double.hashCode(doubleValue()) : 0;
    }

    public String toString(){
        if(isSet){
            return doubleValue.toString();
        }
        else{
            return "-";
        }
    }
}
