package com.zalsarix.utils;

public class LGStringUtils {

    // The first two characters, or the whole text when it is shorter.
    public static String firstTwoCharater(String text) {
        return text.length() > 2 ? text.substring(0, 2) : text;
    }
}
