/*
 * Adds paging to a sortable table model: counting pages, moving between them, and setting how many
 * rows each page holds.
 */
package com.galrirel.object_tool.table;

public interface PagedTableModel extends SortableTableModel {

    int getNumberOfPages ();

    int getCurrentPage ();

    void setCurrentPage (int page);

    void setCurrentPage (int page, int rows);

    void next ();

    void previous ();

    int getRowsPerPage ();

    void setRowsPerPage (int rows);
}
