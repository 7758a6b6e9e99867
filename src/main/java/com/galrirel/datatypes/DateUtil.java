package com.galrirel.datatypes;

import java.util.Calendar;

/**
 * Utility for handling dates
 *
 */
public class DateUtil {
	
	/**
	 * Adds a number of days to a given calendar object, optionally only counting working days
	 * and returns the new Calendar
	 * 
	 * @param cal The original calendar
	 * @param offset The number of days to add (positive) or subtract (negative)
	 * @param workingDaysOnly Whether this offset counts working days (true) or all days (false) 
	 * @return The calendar with the date and offset added to it
	 */
	public static Calendar addOffset(Calendar cal, int offset, boolean workingDaysOnly) {
		
		// cal is changed in place, and the same instance is returned.
		if (!workingDaysOnly) {
			cal.add(Calendar.DAY_OF_MONTH, offset);
			return cal;
		}
		else {
			boolean addingDays = offset >= 0;
			
			int noDays = offset;
			if (noDays < 0) {
				noDays = -noDays;
			}
			
			// Steps one day at a time and counts only weekdays, so Friday plus 1 working day is
			// Monday. An offset of 0 leaves cal unchanged.
			while (noDays > 0) {
				
				if (addingDays) {
					cal.add(Calendar.DAY_OF_MONTH, 1);
				}
				else {
					cal.add(Calendar.DAY_OF_MONTH, -1);
				}
			
				if (isWorkingDay(cal)) {
					noDays--;
				}
			}
		}
		
		return cal;
	}

	public static boolean isWorkingDay(Calendar cal) {
		int dayNo = cal.get(Calendar.DAY_OF_WEEK);
		return !(dayNo == Calendar.SATURDAY || dayNo == Calendar.SUNDAY);
	}
}
