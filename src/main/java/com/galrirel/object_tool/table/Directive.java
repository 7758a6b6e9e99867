/*
 * Pairs a column index with a direction of DESCENDING, NOT_SORTED or ASCENDING (-1, 0, 1). The int
 * constructor stores any direction as given, while the boolean one can only produce ASCENDING or
 * DESCENDING.
 */
package com.galrirel.object_tool.table;

import java.io.Serializable;

/**
 * Directive class - a column and its sorting direction.
 *
 */
public class Directive implements Serializable
{
    private int column;
    private int direction;

    public static final int DESCENDING = -1;
    public static final int NOT_SORTED = 0;
    public static final int ASCENDING  = 1;

    /**
     * The direction is not checked, so a value such as 2 is kept and getAscending reports false
     * for it.
     */
    public Directive(int column, int direction)
    {
        this.column = column;
        this.direction = direction;
    }

    public Directive(int column, boolean ascending)
    {
        this.column = column;
        if (ascending)
            this.direction = ASCENDING;
        else
            this.direction = DESCENDING;

    }

    public int getDirection()
    {
        return direction;
    }

    public boolean getAscending()
    {
        if ( direction == ASCENDING)
        {
            return true;
        }
        else
        {
            // have to be careful here, this does not consider NOT_SORTED
            return false;
        }
    }

    public int getColumn()
    {
        return column;
    }
}
