package com.galrirel.object_tool.table;

/**
 * An extension of the FSTableModel Interface for tables whose rows have an id
 */
public interface FSIdTableModel extends IdTableModel, FSTableModel
{
    boolean supportsSorting();

    boolean supportsPaging();
}
