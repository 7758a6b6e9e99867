package com.galrirel.object_tool.table;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * DefaultIdTableModel: a read-only table model whose rows carry an id.
 */

public class DefaultIdTableModel extends DefaultTableModel
        implements IdTableModel, FSIdTableModel
{
    /**
     * Holds one id per row at the same index; insertRow and deleteRow change both lists together
     * to keep them aligned.
     */
    private Vector ids = new Vector();
    /**
     * When set, this decides getColumnCount and getColumnName instead of the superclass.
     */
    private Object[] columnNames = null;
    private int pageOffset = 0;
    private int pageNumber = 0;
    /**
     * Stored separately from getRowCount, so a model that holds one page can still report the
     * total over all pages.
     */
    private int totalRowCount = 0;

    public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public DefaultIdTableModel()
    {
        super();
    }

    /**
     * Parameter order is columns then rows, the reverse of DefaultTableModel's (rowCount,
     * columnCount).
     */
    public DefaultIdTableModel(int columns, int rows)
    {
        super(rows, columns);
        columnNames = new Object[columns];
    }

    public DefaultIdTableModel(Object[][] data, Object[] names,
            Serializable[] ids)
    {
        // columnNames is still null while the superclass constructor runs, so getColumnCount falls
        // back to the superclass then.
        super(data, names);
        setIds(ids);
        columnNames = names;
    }

    public void setDataVector(Vector dataVector, Vector columnIdentifiers)
    {
        // columnNames is set before super.setDataVector, which notifies listeners, so any
        // getColumnCount call made during that notification already sees the new columns.
        columnNames = columnIdentifiers.toArray(new Object[columnIdentifiers.size()]);
        super.setDataVector(dataVector, columnIdentifiers);
    }

    /**
     * Cell is editable? no.
     * @param row  Row number, starting in zero.
     * @param col  Column number, starting in zero.
     * @return true if the cell is editable.
     */
    public boolean isCellEditable(int row, int col)
    {
        return false;
    }

    /**
     * Obtain the value in the cell at the indicated position in the table model.
     * @param rowIndex int
     * @param columnIndex int
     * @return java Object
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return ((Vector)getDataVector().get(rowIndex)).get(columnIndex);
    }

    public Vector getColumnIdentifiersVector()
    {
        Vector ret = new Vector();
        int numberOfColumns = getColumnCount();

        for(int index = 0;index < numberOfColumns;index++)
        {
            ret.add(getColumnName(index));
        }
        return ret;
    }

    /**
     * Returns a new array; changing it does not change the stored ids.
     */
    public Serializable[] getIds()
    {
        Serializable[] idsArray = new Serializable[ids.size()];

        for(int i = 0;i < ids.size();i++)
        {
            idsArray[i] = (Serializable) ids.elementAt(i);
        }
        return idsArray;
    }

    @Override
    public void setIds(Serializable[] ids)
    {
        // Replaces every id; the array length should equal the row count to keep rows and ids
        // aligned.
        this.ids.clear();

        for(int i = 0;i < ids.length;i++)
        {
            this.ids.add(ids[i]);
        }
    }

    public Serializable getIdForRow(int row)
    {
        return (Serializable) ids.elementAt(row);
    }

    /**
     * Insert a new Row into the tableModel.
     * @param row int  Row number, starting in zero.
     * @param rowData new values for the row
     * @param id Serializable  Id of the object in the row
     */
    public void insertRow(int row, Object[] rowData, Serializable id)
    {
        super.insertRow(row, rowData);
        ids.insertElementAt(id, row);
    }

    /**
     * Insert the id for a specific row
     * @param row int  Row number, starting in zero.
     * @param id Serializable  Id of the object in the row
     */
    public void insertIdForRow(int row, Serializable id)
    {
        // Inserts only an id, with no row, so the caller must keep ids and rows aligned.
        ids.insertElementAt(id, row);
    }

    /**
     * Delete a row from the inner state of the model.
     * @param row int  Row number, starting in zero.
     */
    public void deleteRow(int row)
    {
        super.removeRow(row);
        ids.remove(row);
    }

    public int getColumnCount()
    {
        if (columnNames == null)
        {
            return super.getColumnCount();
        }
        else
        {
            return columnNames.length;
        }
    }

    public String getColumnName(int col)
    {
        // Without a name of its own, the column takes the superclass name, such as "A".
        if (columnNames == null || columnNames[col] == null)
        {
            return super.getColumnName(col);
        }
        return columnNames[col].toString();
    }

    public Object[] getColumnNames()
    {
        return columnNames;
    }

    public void setColumnNames(Object[] columnNames)
    {
        this.columnNames = columnNames;
    }

    public Object[][] getData()
    {
        Object[][] ret = new Object[this.getRowCount()][];

        for (int row = 0; row < this.getRowCount(); row++)
        {
            ret[row] = new Object[this.getColumnCount()];

            for (int col = 0; col < this.getColumnCount(); col++)
            {
                ret[row][col] = this.getValueAt(row, col);
            }
        }

        return ret;
    }

    public Object[] getColumnHeadings()
    {
        return columnNames;
    }

    public int getTotalRowCount()
    {
        return totalRowCount;
    }

    public void setTotalRowCount(int totalRowCount)
    {
        this.totalRowCount = totalRowCount;
    }

    public boolean supportsSorting()
    {
        return false;
    }

    public boolean supportsPaging()
    {
        return false;
    }

    /**
     * Keeps the first columnCount names. columnNames must be set and hold at least columnCount
     * entries.
     */
    public void setColumnCount(int columnCount)
    {
        Object[] temp = new Object[columnCount];

        for(int i = 0;i < columnCount;i++)
        {
            temp[i] = columnNames[i];
        }

        columnNames = temp;

        super.setColumnCount(columnCount);
    }

    /**
     * Determine the most specific class for the passed column
     */
    public Class getColumnClass(int column)
    {
        Class mostSpecific = null;

        //find the most specific class common to all non-null cells
        for (int i = 0; i < getRowCount() && mostSpecific != Object.class; i++)
        {
            Object thisCell = this.getValueAt(i, column);

            if (thisCell != null)
            {
                if (mostSpecific == null)
                {
                    mostSpecific = thisCell.getClass();
                }
                else if (thisCell.getClass().equals(mostSpecific))
                {
                    //keep same class
                }
                else if (mostSpecific.isAssignableFrom(thisCell.getClass()))
                {
                    //cell is a subclass, keep same class
                }
                else if (thisCell.getClass().isAssignableFrom(mostSpecific))
                {
                    mostSpecific = thisCell.getClass();
                }
                else
                {
                    //different classes: use first common super class
                    while (mostSpecific.getSuperclass() != null && !mostSpecific.isAssignableFrom(thisCell.getClass()))
                    {
                        mostSpecific = mostSpecific.getSuperclass();
                    }

                    //if no super class, check that this class can be used
                    if (!mostSpecific.isAssignableFrom(thisCell.getClass()))
                    {
                        mostSpecific = Object.class;
                    }
                }
            }
        }

        // An empty column, or one with only null cells, reports Object.
        if (mostSpecific == null)
        {
            mostSpecific = Object.class;
        }

        return mostSpecific;
    }

	public int getPageOffset() {
		return pageOffset;
	}

	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageOffset;
	}

}
