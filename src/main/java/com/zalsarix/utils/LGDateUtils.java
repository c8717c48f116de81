package com.zalsarix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LGDateUtils {

    // Gives the date unchanged when it does not parse with fromPattern.
    public static String getDateFormat(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
