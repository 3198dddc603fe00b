package ru.tornetia.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  /**
   * The widget page's address, a setting: the JVM system property gorodpay.widgetUrl when set (the
   * app's tests point it at their in-process backend), otherwise the stand-in backend started by
   * hand on this machine.
   */
  public static final String BASE_URL = System.getProperty("gorodpay.widgetUrl", "http://localhost:8090/widget");

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "ru.tornetia.sdk";

  public static final String VERSION = "2.0.1 (39)";
}
