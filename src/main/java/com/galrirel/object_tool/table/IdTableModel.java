package com.galrirel.object_tool.table;

import java.io.Serializable;

import javax.swing.table.TableModel;

/**
 * IdTableModel represents a table model where the records have an id.
 *
 */

public interface IdTableModel extends TableModel
{
    /**
     * Set the ids of the rows in the model.
     */
    public void setIds(Serializable[] ids);

    /**
     * Obtain the id of the elements that compose the row.
     * @param row  Row number, starting in zero.
     * @return Serializable  id the element in row
     */
    public Serializable getIdForRow(int row);

    /**
     * Insert a new Row into the tableModel.
     * @param row int  Row number, starting in zero.
     * @param rowData new values for the row
     * @param id Serializable  Id of the object in the row
     */
    public void insertRow(int row, Object[] rowData, Serializable id);

    /**
     * Insert the ID for a specific row
     * @param row int  Row number, starting in zero.
     * @param id Serializable  Id of the object in the row
     */
    public void insertIdForRow(int row, Serializable id);

    public Object[][] getData();
    public Object[] getColumnHeadings();

    /**
     * The total covers all pages, while getRowCount covers only the rows currently held.
     */
    public int getTotalRowCount();
	public void setTotalRowCount(int totalRowCount);
	/**
	 * The page number and page offset are stored values; the models shown do not derive them from
	 * the rows they hold.
	 */
	public int getPageNumber();
	public void setPageNumber(int pageNumber);
	public int getPageOffset();

    public void setPageOffset(int i);
}
