package com.zalsarix.utils;

import com.zalsarix.BuildConfig;

/**
 * The app's logging switch.
 */
public class LogFlag {

    public static final boolean bLogOn = BuildConfig.LOG_ENABLED;
}
