/*
 * Wraps DefaultTableModel with six constructors that each pass their arguments unchanged, and
 * reports through FSTableModel that it supports neither sorting nor paging, so callers can test
 * those flags before asking for either.
 */
package com.galrirel.object_tool.table;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * An extension of DefaultTableModel class to do neither paging nor sorting.
 */
public class FSDefaultTableModel extends DefaultTableModel implements FSTableModel
{
    public FSDefaultTableModel()
    {
        super();
    }

    /**
     * Unlike FSDefaultIdTableModel, the counts here come rows first, then columns, as in
     * DefaultTableModel.
     */
    public FSDefaultTableModel(int rowCount, int columnCount)
    {
        super(rowCount, columnCount);
    }

    public FSDefaultTableModel(Object[] columnNames, int rowCount)
    {
        super(columnNames, rowCount);
    }

    public FSDefaultTableModel(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    public FSDefaultTableModel(Vector columnNames, int rowCount)
    {
        super(columnNames, rowCount);
    }

    public FSDefaultTableModel(Vector data, Vector columnNames)
    {
        super(data, columnNames);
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
