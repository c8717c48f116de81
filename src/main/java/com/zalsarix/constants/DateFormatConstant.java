/*
 * Pattern strings in SimpleDateFormat letter syntax, where MMM is a short month name, MMMM a full
 * one, EEEE a full weekday, hh an hour from 1 to 12 and a the AM or PM marker.
 */
package com.zalsarix.constants;

@SuppressWarnings("ALL")
public class DateFormatConstant {


    public static final String DATE_FORMAT = "MMM dd,yyyy";
    public static final String DATE_FORMAT_1 = "MMM dd,yyyy hh:mm:ss a";
    /**
     * aaa prints the same AM or PM text as a single a.
     */
    public static final String TIME_FORMAT = "hh:mm aaa";
    public static final String DATE_FORMAT_DAY = "EEEE - MMM dd,yyyy";
    public static final String DATE_FORMAT_WEEKDAY = "EEEE";
    public static final String DATE_FORMAT_DATE = "dd";
    public static final String DATE_FORMAT_MONTH = "MMMM";
    public static final String DATE_FORMAT_FOUR = "MMM - yyyy";
    public static final String DATE_FORMAT_NOW = "yyyy-MM-dd hh:mm";
    public static final String DATE_FORMAT_NOW2 = "yyyy-MM-dd hh:mm:ss a";
    public static final String DATE_FORMAT_NOW3 = "yyyy-MM-dd hh:mm:ss";
    public static final String DATE_FORMAT_TWO = "dd-MM-yyyy";
    public static final String DATE_FORMAT_THREE = "EEE MMM dd, yyyy hh:mm a";
    public static final String DATE_FORMAT_FIVE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_SIX = "dd-MM-yyyy hh:mm a";
}
