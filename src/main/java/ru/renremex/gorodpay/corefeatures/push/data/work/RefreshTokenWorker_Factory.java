/*
 * Builds RefreshTokenWorker by combining the Context and WorkerParameters, which are known only
 * when the work starts, with three injected dependencies: AppStateSource, PushLocalServiceFactory
 * and PushRemoteService. It is not itself a Dagger Factory; the assisted factory implementation
 * calls get with the runtime values. Each worker receives whatever the providers return at that
 * call.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.push.data.local.PushLocalServiceFactory;
import ru.renremex.gorodpay.corefeatures.push.data.remote.PushRemoteService;

public final class RefreshTokenWorker_Factory {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<PushLocalServiceFactory> factoryProvider;

  private final Provider<PushRemoteService> apiProvider;

  public RefreshTokenWorker_Factory(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushLocalServiceFactory> factoryProvider,
      Provider<PushRemoteService> apiProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.factoryProvider = factoryProvider;
    this.apiProvider = apiProvider;
  }

  public RefreshTokenWorker get(Context appContext, WorkerParameters workerParams) {
    // Argument order matters here: newInstance and the worker constructor take the local service
    // factory before the remote api, which is the reverse of RegisterPushWorker_Factory.
    return newInstance(appContext, workerParams, appStateSourceProvider.get(), factoryProvider.get(), apiProvider.get());
  }

  public static RefreshTokenWorker_Factory create(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushLocalServiceFactory> factoryProvider,
      Provider<PushRemoteService> apiProvider) {
    return new RefreshTokenWorker_Factory(appStateSourceProvider, factoryProvider, apiProvider);
  }

  public static RefreshTokenWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppStateSource appStateSource, PushLocalServiceFactory factory, PushRemoteService api) {
    return new RefreshTokenWorker(appContext, workerParams, appStateSource, factory, api);
  }
}
