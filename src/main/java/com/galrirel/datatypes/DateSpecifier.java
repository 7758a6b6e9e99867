package com.galrirel.datatypes;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A date specification object, which can be specifed by a particular date (day, month, year), an offset from todays date (i.e. +5 days)
 * or a special offset qualifire specifying today, this week, this month or this year
 *
 */
public class DateSpecifier implements Serializable, Comparable {
	private static final transient Log log = LogFactory.getLog(DateSpecifier.class);
	public static final int UNSET = 0;
    /**
     * Besides naming the period, the qualifier sets the unit of offset: days, weeks, months or
     * years.
     */
    public static final int TODAY = 1;
    public static final int THIS_WEEK = 2;
    public static final int THIS_MONTH = 3;
    public static final int THIS_YEAR = 4;

	private Calendar calendar;
    private int offset;
    /**
     * UNSET means calendar holds an absolute date. Any other value makes this specifier relative
     * to the current time.
     */
    private int offsetQualifer = UNSET;	
	/**
	 * With TODAY, the offset counts working days only; the text from toString(Locale) then has the
	 * "working" word.
	 */
	private boolean workingOffset;

	/**
	 * Get the calendar object - represents the start of the defined period
	 * 
	 * @return The date as a Calendar object
	 */
	public Calendar getCalendar() {
		return calendar;
	}

	/**
	 * Set the day, month and year of the start of the defined period
	 * 
	 * @param calendar The date as a Calendar object
	 */
	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}


	/**
	 * Get the offset of the start of the defined period
	 * 
	 * @return The date offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Set the offset of the start of the defined period
	 * 
	 * @param offset The date offset
	 */
	public void setOffset(int offset)  {
		this.offset = offset;
	}

	public int getOffsetQualifer() {
		return offsetQualifer;
	}

	public void setOffsetQualifer(int offsetQualifier) {
		this.offsetQualifer = offsetQualifier;
	}	

	public boolean getWorkingOffset() {
		return workingOffset;
	}

	public void setWorkingOffset(boolean workingOffset) {
		this.workingOffset = workingOffset;
	}

	/**
	 * Returns this date's properties as a string of a map (key -> value)
	 * 
	 * @return this date's properties as a map string
	 */
	public String toString()  {
		String ret = null;
		
		try {
			// describe reads the public getters. If one of the caught exceptions occurs, null is
			// returned.
			Map map = BeanUtils.describe(this);
		
			ret = map.toString();
		}
		catch (IllegalAccessException iae) {
			log.error (iae);
			iae.printStackTrace();
		}
		catch (InvocationTargetException ite) {
			log.error(ite);
			ite.printStackTrace();			
		}
		catch (NoSuchMethodException nsme) {
			log.error (nsme);
			nsme.printStackTrace();
		}

		return ret;
	}

	/**
	 * Returns this date or offset as a user-viewable string, such as a short formatted date or
	 * "+5 days"
	 * 
	 * @return The date or offset represented by this object
	 */
	public String toString(Locale locale) {
		String ret = null;
		// In absolute mode calendar must be non-null.
		if (getOffsetQualifer() == DateSpecifier.UNSET) {
			log.debug ("Returning a specified date");
			DateFormat format;
			// The time is included only when the calendar reports HOUR_OF_DAY as set.
			if (calendar.isSet(Calendar.HOUR_OF_DAY)) {
				log.debug ("Returning with time");
				format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
			}
			else {
				log.debug ("Only returning date");
				format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
			}
			ret = format.format(calendar.getTime());
			log.debug("Final return is " + ret);
		}
		else if (getOffsetQualifer() != DateSpecifier.UNSET) {
			ret = "";
            ResourceBundle literals = ResourceBundle.getBundle("com.galrirel.datatypes.Literals", locale);
            // A zero offset gives a period name such as "today". A non-zero offset gives a signed
            // count and a unit. For example offset 5 with TODAY and workingOffset gives "+5 " plus
            // the working and days literals. A negative value carries its own minus sign.
            if (getOffset() == 0) {
				switch (getOffsetQualifer()) {
				    case DateSpecifier.TODAY:
					    ret += literals.getString("today");
                        break;

				    case DateSpecifier.THIS_WEEK:
					    ret += literals.getString("this_week");
                        break;

				    case DateSpecifier.THIS_MONTH:
					    ret += literals.getString("this_month");
                        break;

				    case DateSpecifier.THIS_YEAR:
					    ret += literals.getString("this_year");
                        break;

			        case 5:
					    ret += "*null";
                        break;
				}
            }
            else {
				if (getOffset() > 0) {
					ret += "+";
				}
				ret += getOffset() + " ";

				if (getWorkingOffset()) {
					ret += literals.getString("working") + " ";
				}

				switch (getOffsetQualifer()) {
				    case DateSpecifier.TODAY:
					    ret += literals.getString("days");
                        break;

				    case DateSpecifier.THIS_WEEK:
					    ret += literals.getString("weeks");
                        break;

				    case DateSpecifier.THIS_MONTH:
					    ret += literals.getString("months");
                        break;

				    case DateSpecifier.THIS_YEAR:
					    ret += literals.getString("years");
                        break;

			        case 5:
					    // Unlike the zero-offset case, this replaces the whole string with
					    // "*null". Qualifiers outside 1 to 5 add no unit.
					    ret = "*null";
                        break;
				}
				
			}
			
			// In relative mode a set calendar supplies only a time of day, which is appended after
			// a space.
			if (calendar != null) {
				log.debug ("Only returning date");
				DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
				ret += " ";
				ret += format.format(calendar.getTime());				
			}
		}
		
		return ret;
	}

	/**
	 * Returns the Calendar object representing the minimum end of this period
	 * 
	 * @return The minimum stated Calendar object
	 */
	 public Calendar getMinimumCalendar() {
		// Relative starts are computed in UTC from the current time, so the result changes from
		// call to call.
		Calendar ret = null;

		if (getOffsetQualifer() == DateSpecifier.UNSET) {
			ret = getCalendar();
		}
		else {
		
			switch (getOffsetQualifer()) {
                case UNSET:
                    log.error ("Neither calendar nor offset qualifier are set - cannot calculate the minimum Calendar");
                    break;

                case TODAY:
                    ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
				    DateUtil.addOffset(ret, getOffset(), getWorkingOffset());
				    ret.set (Calendar.HOUR_OF_DAY, 0);
				    ret.set (Calendar.MINUTE, 0);
				    ret.set (Calendar.SECOND, 0);
                    break;

                case THIS_WEEK:
                    ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
				    ret.add (Calendar.WEEK_OF_YEAR, getOffset());
				    // Monday within the current Monday-to-Sunday week, whatever the default locale.
				    ret.setFirstDayOfWeek (Calendar.MONDAY);
				    ret.set (Calendar.DAY_OF_WEEK, Calendar.MONDAY);	
				    ret.set (Calendar.HOUR_OF_DAY, 0);
				    ret.set (Calendar.MINUTE, 0);
				    ret.set (Calendar.SECOND, 0);				
                    break;

                case THIS_MONTH:
                    ret = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				    ret.add(Calendar.MONTH, getOffset());
				    ret.set (Calendar.DAY_OF_MONTH, 1);
				    ret.set (Calendar.HOUR_OF_DAY, 0);
				    ret.set (Calendar.MINUTE, 0);
				    ret.set (Calendar.SECOND, 0);				
                    break;

                case THIS_YEAR:
                    ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
				    ret.add (Calendar.YEAR, getOffset());
				    ret.set (Calendar.MONTH, Calendar.JANUARY);			
				    ret.set (Calendar.DAY_OF_MONTH, 1);
				    ret.set (Calendar.HOUR_OF_DAY, 0);
				    ret.set (Calendar.MINUTE, 0);
				    ret.set (Calendar.SECOND, 0);				
                    break;

                default :
                    log.error ("Unkown offset qualifier");
			}

			// Adds the calendar's hour and minute to midnight. For example 14:30 gives 14:30 UTC
			// on the computed day.
			if (calendar != null && ret != null) {
				ret.add (Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
				ret.add (Calendar.MINUTE, calendar.get(Calendar.MINUTE));				
			}

		}
		
		return ret;
	}

	/**
	 * Returns the Calendar object representing the maximum end of this period
	 * 
	 * @return The maximum stated Calendar object
	 */
	public Calendar getMaximumCalendar() {
		// As in getMinimumCalendar, an UNSET offset qualifier means the calendar is the date. A
		// relative specifier gets the end of its period.
		Calendar ret = null;

		
        if (getOffsetQualifer() == DateSpecifier.UNSET) {
            ret = getCalendar();
        }
		else {
            switch (getOffsetQualifer()) {
                case DateSpecifier.UNSET:
					log.error ("Neither calendar nor offset qualifier are set - cannot calculate the minimum Calendar");
					break;
				case DateSpecifier.TODAY:
					ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
					DateUtil.addOffset(ret, getOffset(), getWorkingOffset());
					ret.set (Calendar.HOUR_OF_DAY, 23);
					ret.set (Calendar.MINUTE, 59);
					ret.set (Calendar.SECOND, 59);
					break;
                case DateSpecifier.THIS_WEEK:
                    ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
					ret.add (Calendar.WEEK_OF_YEAR, getOffset());
					ret.setFirstDayOfWeek (Calendar.MONDAY);
					ret.set (Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
					ret.set (Calendar.HOUR_OF_DAY, 23);
					ret.set (Calendar.MINUTE, 59);
					ret.set (Calendar.SECOND, 59);				
                    break;
                case DateSpecifier.THIS_MONTH:
                    ret = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
					ret.add (Calendar.MONTH, getOffset());
					// The month's last day is taken after the offset, so February gives 28 or 29.
					ret.set (Calendar.DAY_OF_MONTH, ret.getActualMaximum(Calendar.DAY_OF_MONTH));					
					ret.set (Calendar.HOUR_OF_DAY, 23);
					ret.set (Calendar.MINUTE, 59);
					ret.set (Calendar.SECOND, 59);				
                    break;
                case DateSpecifier.THIS_YEAR:
                    ret = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					ret.add (Calendar.YEAR, getOffset());
					// With the Gregorian calendar this is December, then day 31.
					ret.set (Calendar.MONTH, ret.getActualMaximum(Calendar.MONTH));
					ret.set (Calendar.DAY_OF_MONTH, ret.getActualMaximum(Calendar.DAY_OF_MONTH));					
					ret.set (Calendar.HOUR_OF_DAY, 23);
					ret.set (Calendar.MINUTE, 59);
					ret.set (Calendar.SECOND, 59);				
                    break;
                default:
					log.error ("Unkown offset qualifier");
			}
		}

		return ret;
	}	
	
	public long getTimeInMillis() {
		long ret = 0;
		
		// Relative specifiers are measured at the start of their period; one with no period gives 0.
		if (getOffsetQualifer() == DateSpecifier.UNSET) {
			ret = getCalendar().getTimeInMillis();
		}
		else {
			Calendar minimum = getMinimumCalendar();
			ret = minimum == null ? 0 : minimum.getTimeInMillis();
		}
		
		return ret;
	}
	
	/**
	 * Compares this object to another.  Returns 1 if greater than the other object,
	 * 0 if at the same time, or -1 otherwise
	 * 
	 * @param obj The other object to compare to
	 * @return 1 if this object is later than the other, 0 if at the same time, otherwise -1
	 */
	public int compareTo(Object obj) {
		// Throws ClassCastException for any other type.
		DateSpecifier other = (DateSpecifier)obj;
		
		if (this.getTimeInMillis() > other.getTimeInMillis()) {
			return 1;
		}
		if (this.getTimeInMillis() == other.getTimeInMillis()) {
			return 0;
		}

		return -1;
	}
}
