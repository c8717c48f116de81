package com.zalsarix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalsarix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "1.0.2";
  public static final boolean LOG_ENABLED = true;
  public static final String REST_BASE_URL = "https://shop.example/api/";
  public static final String CONTENT_BASE_URL = "https://cdn.example/cdn/school/";
}
