/*
 * Extends FSTableModel with sorting: setting sort columns, status and comparator, and mapping
 * indices between view and model order. The three SORT constants are distinct int status codes, 0,
 * 1 and 2.
 */
package com.galrirel.object_tool.table;

import java.util.Comparator;
import java.util.List;

public interface SortableTableModel extends FSTableModel {

    int SORT_ASCENDING = 0;
    int SORT_DESCENDING = 1;
    int SORT_NONE = 2;

    void cancelSorting ();

    void sortByColumn(int column);

    void sortByColumn(int column, boolean ascending);
    
    void setSortingStatus (int column, int status);

    void setSortingColumns(List sortingColumns);

    void setComparator (Comparator comparator);

    int getColumnSortingState (int column);

    Comparator getComparator ();

    int getSortingStatus (int column);

    List getSortingColumns ();

    int viewIndex (int modelIndex);

    int modelIndex (int viewIndex);

}
