/*
 * Wraps an FSTableModel and shows one page of its rows at a time. Callers pass page-local row
 * indices, which are shifted by currentPage times rowsPerPage before they reach the wrapped model.
 * Paging state lives here, while data, columns, sorting and ids are delegated: sorting only when
 * the wrapped model reports support, and id calls only when it is an IdTableModel. Changes in the
 * wrapped model are relayed to this model's listeners.
 */
package com.galrirel.object_tool.table;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class PageableFSTableModel extends AbstractTableModel implements TableModelListener, PagedTableModel,FSIdTableModel {

    /**
     * The wrapped model holds every row; this class keeps no row data of its own.
     */
    private FSTableModel tableModel;

    private int currentPage;

    /**
     * Starts at 0, and getNumberOfPages divides by it, so it must be set above zero first through
     * setRowsPerPage or setCurrentPage(page, rows).
     */
    private int rowsPerPage;

    private int pageOffset;

    public PageableFSTableModel (FSTableModel model) {
        this.tableModel = model;
        // Registering here lets tableChanged relay the wrapped model's events.
        model.addTableModelListener (this);
    }

    public Object getValueAt (int row, int column) {
        // Maps a page-local row to a wrapped-model row: at 10 rows per page, row 3 of page 2 reads
        // row 23.
        return tableModel.getValueAt(
                currentPage*rowsPerPage + row,
                column
        );
    }

    public void tableChanged(TableModelEvent e) {
        // The event is passed on unchanged, so any row indices in it count from the wrapped
        // model's first row, not the page's.
        fireTableChanged(e);
    }

    /**
     * Sorting calls are cast and forwarded only when supportsSorting() is true. Otherwise they do
     * nothing, return 0 or null, or map an index to itself.
     */
    public void sortByColumn (int column) {
        if (tableModel.supportsSorting()) ((SortableTableModel)tableModel).sortByColumn(column);
    }

    public void sortByColumn (int column, boolean ascending) {
        if (tableModel.supportsSorting()) ((SortableTableModel)tableModel).sortByColumn(column, ascending);
    }

    public int getColumnSortingState (int column) {
        if (tableModel.supportsSorting()) return ((SortableTableModel)tableModel).getColumnSortingState(column);
        else return 0;
    }

    public int getNumberOfPages() {
        int incompletePages = 0;
        // A partial page left over adds one: 25 rows at 10 per page gives 2 full pages plus 1, so
        // 3, while 20 rows gives exactly 2.
        if ((tableModel.getRowCount() % rowsPerPage) != 0) incompletePages = 1;
        return (tableModel.getRowCount() / rowsPerPage) + incompletePages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Clamps to the range 0 to pages-1. When the wrapped model is empty, getNumberOfPages() is 0,
     * so page ends up 0.
     */
    public void setCurrentPage (int page) {
        if (page < 0) page = 0;
        else if (page > (getNumberOfPages()-1)) page = Math.max(0, getNumberOfPages()-1);
        // Only a real change fires an event; with 25 rows at 10 per page, asking for page 5 clamps
        // to page 2.
        if (page != currentPage) {
            currentPage = page;
            fireTableDataChanged();
        }
    }

    public void setCurrentPage (int page, int rows) {
        // Rows are set before clamping so the page count uses the new page size, and the event
        // fires even when the page stays the same.
        this.rowsPerPage = rows;
        setCurrentPage(page);
        fireTableDataChanged();

    }

    public void next() {
        if (currentPage < getNumberOfPages() - 1) {
            currentPage++;
            fireTableDataChanged();
        }
    }

    public void previous() {
        if (currentPage > 0) {
            currentPage--;
            fireTableDataChanged();
        }
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(int rows) {
        rowsPerPage = rows;
        // Re-clamps the current page, which may now lie past the end: with 25 rows at 20 per page
        // there are 2 pages, so page 4 becomes page 1.
        setCurrentPage(currentPage);
        fireTableDataChanged();
    }

    /**
     * Comparators are neither kept here nor forwarded to the wrapped model.
     */
    public void setComparator (Comparator c) {}

    public Comparator getComparator () {
        return null;
    }

    // ------------ Try & satisfy everything else by delegating -----------------------

    public boolean supportsSorting () {
        return tableModel.supportsSorting();
    }

    public boolean supportsPaging () {
        return true;
    }

    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    public String getColumnName(int column) {
        return tableModel.getColumnName(column);
    }

    /**
     * The rows on the current page: a whole page but on the last, and none when the wrapped model
     * is empty.
     */
    public int getRowCount() {
        // Counts the rows from this page's first row on, capped at one page: 25 rows at 10 per
        // page on page 2 gives 25 - 20 = 5.
        int rows = tableModel.getRowCount() - Math.max(currentPage, 0) * rowsPerPage;
        return Math.max(0, Math.min(rowsPerPage, rows));
    }

    public void setIds (Serializable[] ids) {
        // Ids are set on the whole wrapped model, with no page offset.
        if (tableModel instanceof IdTableModel) ((IdTableModel)tableModel).setIds(ids);
    }

    public Serializable getIdForRow (int row) {
        // Id lookups and inserts shift the page-local row by the page start, as getValueAt does.
        if (tableModel instanceof IdTableModel) return ((IdTableModel)tableModel).getIdForRow(currentPage*rowsPerPage + row);
        else return null;
    }

    public void insertRow (int row, Object[] rowData, Serializable id) {
        if (tableModel instanceof IdTableModel) ((IdTableModel)tableModel).insertRow(currentPage*rowsPerPage + row, rowData, id);
    }

    public void insertIdForRow (int row, Serializable id) {
        if (tableModel instanceof IdTableModel) ((IdTableModel)tableModel).insertIdForRow(currentPage*rowsPerPage + row, id);
    }

    public void cancelSorting () {
        if (tableModel.supportsSorting()) ((SortableTableModel)tableModel).cancelSorting();
    }

    public void setSortingColumns(List sortingColumns) {
        if (tableModel.supportsSorting()) ((SortableTableModel)tableModel).setSortingColumns(sortingColumns);
    }

    public int getSortingStatus(int column) {
        if (tableModel.supportsSorting()) return ((SortableTableModel)tableModel).getSortingStatus(column);
        else return 0;
    }

    public List getSortingColumns() {
        if (tableModel.supportsSorting()) return ((SortableTableModel)tableModel).getSortingColumns();
        else return null;
    }

    /**
     * Unlike row reads, these indices go to the wrapped model with no page offset added.
     */
    public int modelIndex(int viewIndex) {
        if (tableModel.supportsSorting()) return ((SortableTableModel)tableModel).modelIndex(viewIndex);
        else return viewIndex;
    }

    public void setSortingStatus(int column, int status) {
        if (tableModel.supportsSorting()) ((SortableTableModel)tableModel).setSortingStatus(column, status);
    }

    public int viewIndex(int modelIndex) {
        if (tableModel.supportsSorting()) return ((SortableTableModel)tableModel).viewIndex(modelIndex);
        else return modelIndex;
    }

    public Object[][] getData() {
        // Copies only the current page, with rows numbered from 0 and read through getValueAt.
        Object[][] ret = new Object[getRowCount()][];
        for (int row = 0; row < getRowCount(); row++) {
            ret[row] = new Object[getColumnCount()];
            for (int col = 0; col< getColumnCount(); col++) {
                ret[row][col] = this.getValueAt(row, col);
            }
        }
        return ret;
    }

    public Object[] getColumnHeadings() {
        Object[] ret = new Object[getColumnCount()];
        for (int i=0; i<ret.length; i++) ret[i] = getColumnName(i);
        return ret;
    }


    /**
     * Only stored and returned here; getNumberOfPages and getRowCount take the row count from the
     * wrapped model instead.
     */
    private int totalRowCount = 0;

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public void setTotalRowCount(int totalRowCount) {
        this.totalRowCount = totalRowCount;
    }

    public int getPageNumber() {
        return currentPage;
    }

    public void setPageNumber(int pageNumber) {
        // Sets the page directly, with no clamping and no change event, unlike setCurrentPage.
        this.currentPage = pageNumber;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int pageOffset) {
        // Only stored; getValueAt and the id methods work out their offset from currentPage and
        // rowsPerPage.
        this.pageOffset = pageOffset;
    }
}
