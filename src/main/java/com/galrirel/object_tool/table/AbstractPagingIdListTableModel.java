package com.galrirel.object_tool.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class directly implements PagedTableModel Interface. It is suitable for tables which need
 * to implement both Paging and Sorting. Sorting is implemented as a list of (column, direction)
 * pairs.
 *
 */
public abstract class AbstractPagingIdListTableModel extends DefaultIdTableModel implements FSIdTableModel,PagedTableModel
{
    /**
     * Paging starts at page 0, and getNumberOfPages is cached until refreshNumberOfPages is set
     * again.
     */
    private static final transient Log log = LogFactory.getLog(AbstractPagingIdListTableModel.class);

    protected HashMap filters;
    protected String locale;
    protected int rowsPerPage = 20;

    /* when the rows per page change (by setCurrentPage(int, int) or setRowsPerPage())
    the maxPage (number of pages) needs to be recalculated, this flag is used by
    getNumberOfPages() to determine if the recalculation is necessary */
    protected boolean refreshNumberOfPages = true;

    protected int currentPage;
    protected int maxPage;

    //sorting columns and their direction
    protected List sortingColumns = new ArrayList();

    /**
     * Sentinel that getDirective returns for an unsorted column. It is compared by identity, and
     * its direction is Directive.NOT_SORTED.
     */
    protected static Directive EMPTY_DIRECTIVE = new Directive(-1, Directive.NOT_SORTED);

    public AbstractPagingIdListTableModel(HashMap filters, String locale)
    {
        super();
        this.filters = filters;
        this.locale = locale;
    }

    /**
     * Determine the number of pages by using the getCount method
     */
    protected void calculateNumberOfPages()
    {
        // rowsPerPage must be positive, or the division throws ArithmeticException. For example,
        // count 45 with 20 rows per page gives 2 full pages plus 1 partial, so 3 pages; count 40
        // gives 2.
        int count = getCount();
        int pages = (count/rowsPerPage);

        maxPage = (count % rowsPerPage == 0) ? pages : pages+1;
    }

    protected final int getTotalFromTableModel()
    {
        // The current sort directives are passed so the subclass builds a model for the same
        // ordering.
        DefaultIdTableModel  model = getDefaultTableModel((Directive[])sortingColumns.toArray(new Directive[sortingColumns.size()]));

        if (model == null)
        {
            throw new IllegalStateException("getDefaultTableModel is returning null");
        }
        else
        {
            return model.getTotalRowCount();
        }
    }

    /**
     * returns the total number of records
     */
    protected abstract int getCount();

    //assume pages start with 0
    public int getCurrentPage()
    {
        return currentPage;
    }

    /**
     * Sets the flag before paging so the clamp in setCurrentPage uses the page count for the new
     * page size.
     */
    public void setCurrentPage(int page, int rowsPerPage)
    {
        this.rowsPerPage = rowsPerPage;
        refreshNumberOfPages = true;
        setCurrentPage(page);
    }

    public void setCurrentPage(int page)
    {
        int oldPage = currentPage;

        // Clamps the page to the range 0 to getNumberOfPages() - 1, or to 0 when there are no
        // pages, before loading it.
        if (page < 0)
        {
            page = 0;
        }
        else if (page > this.getNumberOfPages() - 1)
        {
            page = Math.max(0, this.getNumberOfPages() - 1);
        }

        currentPage = page;

        // Fetches the rows for the clamped page and current sort, then copies data, ids and column
        // identifiers into this model before notifying listeners.
        Directive[] sorting = (Directive[])sortingColumns.toArray(new Directive[sortingColumns.size()]);
        DefaultIdTableModel ditm = this.getDefaultTableModel(sorting);

        this.setDataVector(ditm.getDataVector(), ditm.getColumnIdentifiersVector());
        this.setIds(ditm.getIds());
        this.setColumnIdentifiers(ditm.getColumnIdentifiersVector());

        fireTableDataChanged();
    }

    protected abstract DefaultIdTableModel getDefaultTableModel(Directive[] sorting);

    /**
     * Going past either end is undone by the clamp in setCurrentPage.
     */
    public void next()
    {
        ++currentPage;
        setCurrentPage(currentPage);
    }

    public void previous()
    {
        --currentPage;
        setCurrentPage(currentPage);
    }

    public int getRowsPerPage()
    {
        return rowsPerPage;
    }

    public void setRowsPerPage(int rowsPerPage)
    {
        this.rowsPerPage = rowsPerPage;
        refreshNumberOfPages = true;
        setCurrentPage(currentPage);
    }

    /**
     * Toggles the direction. A column not yet sorted gets EMPTY_DIRECTIVE, whose getAscending is
     * false, so its first sort is ascending.
     */
    public void sortByColumn(int column)
    {
        Directive directive = getDirective(column);
        if (directive.getAscending()){
        	sortByColumn(column,false);
        }else{
        	sortByColumn(column,true);
        }
    }

	private Directive getDirective(int column)
	{
		for (int i=0; i < sortingColumns.size(); i++)
		{
			Directive directive = (Directive)sortingColumns.get(i);
			if (directive.getColumn() == column)
			{
				return directive;
			}
		}
		return EMPTY_DIRECTIVE;
	}

    public void sortByColumn(int column, boolean ascending)
    {
        int status = Directive.DESCENDING;
        if (ascending == true)
        {
            status = Directive.ASCENDING;
        }

        // Removes the old entry and appends a new one, so the column always moves to the end of
        // sortingColumns.
        Directive directive = getDirective(column);
        if ( directive != EMPTY_DIRECTIVE)
            sortingColumns.remove(directive);

        if (status != Directive.NOT_SORTED)
        {
            sortingColumns.add(new Directive(column, status));
        }
        setCurrentPage(currentPage);
    }

    public int getColumnSortingState(int column)
    {
        return getDirective(column).getDirection();
    }

    /**
     * Does nothing: sorting here is done through the directives passed to getDefaultTableModel.
     */
    public void setComparator(Comparator comparator)
    {
    }

    public Comparator getComparator()
    {
        return null;
    }

    public boolean supportsSorting()
    {
        return true;
    }

    public boolean supportsPaging()
    {
        return true;
    }

    /**
     * Does not reload the page, so the rows shown keep their old order until the next
     * setCurrentPage.
     */
    public void cancelSorting()
    {
        sortingColumns.clear();
    }

    /**
     * A status of 0 (Directive.NOT_SORTED) only removes the column from the sort.
     */
    public void setSortingStatus(int column, int status)
    {
        Directive directive = getDirective(column);
        if ( directive != EMPTY_DIRECTIVE)
            sortingColumns.remove(directive);

        if (status != Directive.NOT_SORTED)
        {
            sortingColumns.add(new Directive(column, status));
        }

        setCurrentPage(currentPage);
    }

    public void setSortingColumns(List sortingColumns)
    {
        this.sortingColumns = sortingColumns;
    }

    public int getSortingStatus(int column)
    {
        return getDirective(column).getDirection();
    }

    public List getSortingColumns()
    {
        return sortingColumns;
    }

    /**
     * Identity mapping, because rows come back from getDefaultTableModel already sorted.
     */
    public int viewIndex(int index)
    {
        return index;
    }

    public int modelIndex(int index)
    {
        return index;
    }

    public int getNumberOfPages()
    {
        if (refreshNumberOfPages)
        {
            // Recomputes only when the flag is set, because getCount may be expensive; any change
            // to rowsPerPage must set refreshNumberOfPages.
            calculateNumberOfPages();
            refreshNumberOfPages = false;
        }

        return maxPage;
    }
}
