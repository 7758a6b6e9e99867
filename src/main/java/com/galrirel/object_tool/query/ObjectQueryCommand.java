/*
 * Describes a query against one class: the class name, locale, the attributes to return, a main
 * list of filter criteria plus numbered extra criteria blocks, and paging and parent settings.
 * Extra blocks are created empty by addFilterCriterionBlock and indexed from 0 in creation order,
 * so a block must be added before addFilterCriterionToAdditionalBlock can fill it. Every field is
 * only stored and read back here; no query is run and no paging value is checked.
 */
package com.galrirel.object_tool.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class ObjectQueryCommand implements Serializable
{
    /**
     * Operator codes passed as the int operator to addFilterCriterion and
     * addFilterCriterionToAdditionalBlock; nothing here checks that a passed value is one of them.
     */
    public static final int OPERATOR_EQUALS = 1;
    public static final int OPERATOR_LESS_THAN = 2;
    public static final int OPERATOR_LESS_THAN_OR_EQUALS = 3;
    public static final int OPERATOR_GREATER_THAN = 4;
    public static final int OPERATOR_GREATER_THAN_OR_EQUALS = 5;
    public static final int OPERATOR_STARTS_WITH = 6;
    public static final int OPERATOR_CONTAINS = 7;
    public static final int OPERATOR_IS_NULL = 8;
    public static final int OPERATOR_IS_NOT_NULL = 9;
    public static final int OPERATOR_IN = 10;
    public static final int OPERATOR_NOT_EQUAL = 11;
    public static final int OPERATOR_NOT_IN = 12;

    public static final int OPERATOR_STARTS_WITH_I = 13;
    public static final int OPERATOR_CONTAINS_I = 14;

    /**
     * Null after the two-argument constructor until setAttributes or setAttributeNames runs;
     * getAttributeNames needs it set and throws NullPointerException otherwise.
     */
    private ObjectQueryAttribute[] _attributes = null;
    private String _className;
    private Locale _locale;
    private ArrayList filterCriteria = new ArrayList();
    private ArrayList additionalCriteriaBlocks = new ArrayList();
    private int currentPageNum = 0;
    /**
     * Starts at -1 and changes only through setTotalPageCount.
     */
    private int totalPageCount = -1;
    private int pageSize=0;
    private ParentInfo parentInfo;
    private boolean hasLocaleData = true;
    private int pageOffset=0;
    private Map positionToValues = null;

    private boolean paginationEnabled = false;

    public ObjectQueryCommand(String className, Locale locale)
    {
        _className = className;
        _locale = locale;
    }

    public ObjectQueryCommand(String className, Locale locale, String[] attributeNames)
    {
        _className = className;
        _locale = locale;
        // Each name becomes an attribute with isAPojo false; setAttributes is the way to pass
        // attributes that have the flag set.
        _attributes = new ObjectQueryAttribute[attributeNames.length];
        for (int index = 0; index < attributeNames.length; index++)
        {
            _attributes[index] = new ObjectQueryAttribute(attributeNames[index]);

        }
    }

    /**
     * return a string array of the attributeNames held in the array of ObjectQueryAttribute
     * @return String[] attributeNames
     */
    public String[] getAttributeNames()
    {
        String[] attributeNames = new String[_attributes.length];

        for (int index = 0; index < _attributes.length; index++)
        {
            attributeNames[index] = _attributes[index].getAttributeName();
        }

        return attributeNames;
    }

    public ObjectQueryAttribute[] getAttributes()
    {

        // Returns the stored array itself, so replacing its elements changes this command's
        // attributes.
        return _attributes;
    }


    public void setAttributes(ObjectQueryAttribute[] attributes)
    {
        _attributes = attributes;
    }

    public void setAttributeNames(String[] attributeNames)
    {
        // Replaces any earlier attributes, including ones given with isAPojo true.
        _attributes = new ObjectQueryAttribute[attributeNames.length];
        for (int index = 0; index < attributeNames.length; index++)
        {
            _attributes[index] = new ObjectQueryAttribute(attributeNames[index]) ;
        }

    }

    public String getClassName()
    {
        return _className;
    }

    public void setClassName(String className)
    {
        _className = className;
    }

    public Locale getLocale()
    {
        return _locale;
    }

    public boolean hasLocaleData(){
        return hasLocaleData;
    }

    public void sethasLocaleData(boolean hasLocaleData){
        this.hasLocaleData = hasLocaleData;
    }

    public void setLocale(Locale locale)
    {
        _locale = locale;
    }

    public void addFilterCriterion(String attributeName, int operator, Object value)
    {
        filterCriteria.add(new ObjectQueryCommandFilterCriterion(attributeName, operator, value));
    }

    public void addFilterCriterionToAdditionalBlock(int blockNo, String attributeName, int operator, Object value)
    {
        // Accepts only the index of a block already created: after two addFilterCriterionBlock
        // calls, blockNo 0 and 1 pass, while 2 or -1 throw IllegalArgumentException with "Block No
        // 2 does not exist".
        if(additionalCriteriaBlocks != null && blockNo >= 0 && blockNo < additionalCriteriaBlocks.size() && additionalCriteriaBlocks.get(blockNo) != null)
        {
            ArrayList additionalFilterCriteriaBlock = (ArrayList)additionalCriteriaBlocks.get(blockNo);
            additionalFilterCriteriaBlock.add(new ObjectQueryCommandFilterCriterion(attributeName, operator, value));
        }
        else
        {
            throw new IllegalArgumentException("Block No "+blockNo+" does not exist");
        }
    }

    public void addFilterCriterionBlock()
    {
        if(additionalCriteriaBlocks == null)
        {
            additionalCriteriaBlocks = new ArrayList();
        }

        additionalCriteriaBlocks.add(new ArrayList());
    }

    public int getAdditionalCriteriaBlocksSize()
    {
        // Counts the blocks created so far, which is one more than the highest blockNo that the
        // add and get methods accept.
        return additionalCriteriaBlocks == null?0:additionalCriteriaBlocks.size();
    }

    public ObjectQueryCommandFilterCriterion[] getAdditionalFilterCriteria(int blockNo)
    {
        // Unlike the add method there is no range check here, so an unknown blockNo fails inside
        // ArrayList.get with IndexOutOfBoundsException.
        ArrayList additionalfilterCriteria = (ArrayList)additionalCriteriaBlocks.get(blockNo);
        return (ObjectQueryCommandFilterCriterion[]) additionalfilterCriteria.toArray(new ObjectQueryCommandFilterCriterion[additionalfilterCriteria.size()]);
    }

    public ObjectQueryCommandFilterCriterion[] getFilterCriteria()
    {
        // Copies into a new array sized to the list, so editing the returned array leaves the
        // stored criteria unchanged.
        return (ObjectQueryCommandFilterCriterion[]) filterCriteria.toArray(new ObjectQueryCommandFilterCriterion[filterCriteria.size()]);
    }

    public void setFilterCriteria(ArrayList filterCriteria) {
		// Keeps the given list itself rather than a copy, so later addFilterCriterion calls also
		// add to the caller's list; a null list makes those calls throw NullPointerException.
		this.filterCriteria = filterCriteria;
	}

	public int getCurrentPageNum() {
		return currentPageNum;
	}

	public void setCurrentPageNum(int currentPageNum) {
		this.currentPageNum = currentPageNum;
	}

    public boolean isPaginationEnabled() {
		return paginationEnabled;
	}

	public void setPaginationEnabled(boolean paginationEnabled) {
		this.paginationEnabled = paginationEnabled;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

    public void setParentInfo(ParentInfo parentInfo) {
		this.parentInfo = parentInfo;
	}

    public ParentInfo getParentInfo() {
		return parentInfo;
	}

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int offset) {
        pageOffset = offset;
    }

    public Map getPositionToValues() {
        return positionToValues;
    }

    /**
     * Stored as given; nothing here reads or fills the map.
     */
    public void setPositionToValues(Map positionToValues) {
        this.positionToValues = positionToValues;
    }
}
