/*
 * Holds one String for serialization; the no-argument constructor wraps an empty string and
 * toString returns the held value.
 */
package com.galrirel.datatypes;

import java.io.Serializable;

public class Text implements Serializable {
	private String theString;
    
    public Text() {
    	theString = new String();
    }
    
    public Text(String str) {
        theString = str;
    }

    public Text(Text txt) {
        theString = txt.toString();
    }
    
    public String toString() {
        return theString;
    }

}
