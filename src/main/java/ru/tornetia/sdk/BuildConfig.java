package ru.tornetia.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BASE_URL = "https://widget.example";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "ru.tornetia.sdk";

  public static final String VERSION = "2.0.1 (39)";
}
