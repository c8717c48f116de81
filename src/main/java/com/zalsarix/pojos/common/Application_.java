package com.zalsarix.pojos.common;

/**
 * Generated subclass that keeps the running instance for the beans.
 */
public final class Application_
    extends Application
{
    private static Application INSTANCE_;

    public static Application getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }
}
