package com.galrirel.object_tool.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Id, code and display-value triples for a selection list, kept in insertion order until
 * sortElements is called.
 */
public final class SelectListData implements Serializable {
    protected List elements = new ArrayList();

    public SelectListData() {
    }

    public int getSize() {
        return elements.size();
    }

    public void add(Serializable id, String code, String displayValue) {
        elements.add(new SelectListDataElement(id, code, displayValue));
    }

    /**
     * Returns the live list, not a copy.
     */
    public Collection getElements()
    {
        return elements;
    }

    /**
     * Sorts by SelectListDataElement.compareTo, that is by display value, or by code when an
     * element has no display value.
     */
    public void sortElements()
    {
    	Collections.sort(elements);
    }

    public final class SelectListDataElement implements Serializable, Comparable {
        private java.io.Serializable _id;
        private String _displayValue;
        private String _code;

        public SelectListDataElement(java.io.Serializable id, String code, String displayValue) {
            _id = id;
            _displayValue = displayValue;
            _code = code;
        }

        public java.io.Serializable getId() {
            return _id;
        }

        public String getDisplayValue() {
            return _displayValue;
        }

        public String getCode() {
            return _code;
        }

		/**
		 * Orders each element by its display value when it has one, otherwise by its code; elements
		 * with neither come first and compare equal.
		 */
		@Override
		public int compareTo(Object o)
		{
			SelectListDataElement other = (SelectListDataElement) o;
			String text = ( _displayValue != null ) ? _displayValue : _code;
			String otherText = ( other.getDisplayValue() != null ) ? other.getDisplayValue() : other.getCode();
			if ( text != null && otherText != null )
			{
				return text.compareTo( otherText );
			}
			else if ( text != null || otherText != null )
			{
				return ( text == null ) ? -1 : 1;
			}
			else
			{
				return 0; //can't compare anything, equal
			}
		}
    }

}
