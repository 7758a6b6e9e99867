package com.galrirel.object_tool.table;

import javax.swing.table.TableModel;

/**
 * An extension of TableModel Interface telling whether sorting and paging are supported.
 */
public interface FSTableModel extends TableModel
{
    boolean supportsSorting();

    boolean supportsPaging();
}
