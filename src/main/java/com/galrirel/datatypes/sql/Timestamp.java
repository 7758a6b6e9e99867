/*
 * Wraps a java.sql.Timestamp together with a flag saying whether a value is present, so a missing
 * database value can be held and ordered. Unset values sort before set ones and two unset values
 * compare equal. Objects of other types are compared by their string forms, where an unset value
 * prints as a dash.
 */
package com.galrirel.datatypes.sql;

public class Timestamp implements Comparable{
    boolean isSet = false;
    java.sql.Timestamp stampValue;

    public Timestamp(java.sql.Timestamp sts){
        this.stampValue = sts;
        // A null timestamp leaves the wrapper unset, so it behaves like the no-argument
        // constructor.
        isSet = stampValue != null;
    }

    public Timestamp(){
        isSet = false;
    }

    public java.sql.Timestamp getTimestamp(){
        return stampValue;
    }

    public boolean isSet(){
        return isSet;
    }

    public int compareTo(Object obj){
        if(obj instanceof Timestamp){
            if(!isSet() && !((Timestamp)obj).isSet()){
                return 0;
            }
            else if(!isSet()){
                return -1;
            }
            else if(!((Timestamp)obj).isSet()){
                return 1;
            }
            else{
                return stampValue.compareTo(((Timestamp)obj).getTimestamp());
            }
        }
        else if(obj instanceof java.sql.Timestamp){
            // A bare java.sql.Timestamp is compared directly, including nanoseconds; unset sorts
            // first.
            return isSet() ? stampValue.compareTo((java.sql.Timestamp)obj) : -1;
        }
        else{
            return toString().compareTo(obj.toString());
        }
    }

    public String toString(){
        if(isSet){
            return stampValue.toString();
        }
        else{
            return "-";
        }

    }
}
