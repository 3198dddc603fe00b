/*
 * Exposes the build type string from DataDIModule.INSTANCE and rejects a null result with
 * NullPointerException.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataDIModule_ProvideBuildTypeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBuildType();
  }

  public static DataDIModule_ProvideBuildTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBuildType() {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.provideBuildType());
  }

  /**
   * Lazily holds the one shared factory; the JVM creates it on the first create() call, and since
   * the factory has no dependencies a single instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final DataDIModule_ProvideBuildTypeFactory INSTANCE = new DataDIModule_ProvideBuildTypeFactory();
  }
}
