/*
 * Adds no state to DefaultIdTableModel: each constructor passes its arguments straight through,
 * and both capability methods return false, the same values DefaultIdTableModel returns.
 */
package com.galrirel.object_tool.table;

import java.io.Serializable;

/**
 * An extension of DefaultIdTableModel class to do neither paging nor sorting.
 */
public class FSDefaultIdTableModel extends DefaultIdTableModel implements FSIdTableModel
{
    public FSDefaultIdTableModel()
    {
        super();
    }

    /**
     * Argument order is columns then rows, the reverse of DefaultTableModel's own constructor.
     */
    public FSDefaultIdTableModel(int columns, int rows)
    {
        super(columns, rows);
    }

    public FSDefaultIdTableModel(Object[][] data, Object[] names, Serializable[] ids)
    {
        super(data, names, ids);
    }

    public boolean supportsSorting()
    {
        return false;
    }

    public boolean supportsPaging()
    {
        return false;
    }
}
