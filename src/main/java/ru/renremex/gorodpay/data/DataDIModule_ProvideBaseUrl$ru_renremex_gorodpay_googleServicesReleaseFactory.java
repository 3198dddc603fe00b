/*
 * Supplies the base URL string to the dependency graph. get() pulls a build type string and a
 * BaseUrlRepository from their providers and hands both to DataDIModule.INSTANCE. The module's
 * result is checked for null before it is returned.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository;

public final class DataDIModule_ProvideBaseUrl$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<String> {
  /**
   * The factory caches no value, so every get() queries this provider again and runs the module
   * method again.
   */
  private final Provider<String> buildTypeProvider;

  private final Provider<BaseUrlRepository> baseUrlRepositoryProvider;

  public DataDIModule_ProvideBaseUrl$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<String> buildTypeProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider) {
    this.buildTypeProvider = buildTypeProvider;
    this.baseUrlRepositoryProvider = baseUrlRepositoryProvider;
  }

  @Override
  public String get() {
    // Java evaluates the arguments left to right, so the build type is obtained before the
    // repository. A null result from the module throws NullPointerException instead of reaching
    // callers.
    return provideBaseUrl$ru_renremex_gorodpay_googleServicesRelease(buildTypeProvider.get(), baseUrlRepositoryProvider.get());
  }

  public static DataDIModule_ProvideBaseUrl$ru_renremex_gorodpay_googleServicesReleaseFactory create(Provider<String> buildTypeProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider) {
    return new DataDIModule_ProvideBaseUrl$ru_renremex_gorodpay_googleServicesReleaseFactory(buildTypeProvider, baseUrlRepositoryProvider);
  }

  public static String provideBaseUrl$ru_renremex_gorodpay_googleServicesRelease(String buildType, BaseUrlRepository baseUrlRepository) {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.provideBaseUrl$ru_renremex_gorodpay_googleServicesRelease(buildType, baseUrlRepository));
  }
}
