package com.web.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.boyang.yz.app.nearme.gamecenter";
  public static final String BUILD_TYPE = "release";
public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 100020;
  public static final String VERSION_NAME = "0.0.20";
}
