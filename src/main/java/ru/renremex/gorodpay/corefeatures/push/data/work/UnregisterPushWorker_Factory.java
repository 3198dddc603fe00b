/*
 * Builds UnregisterPushWorker by combining the Context and WorkerParameters, which are known only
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

public final class UnregisterPushWorker_Factory {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<PushLocalServiceFactory> factoryProvider;

  private final Provider<PushRemoteService> apiProvider;

  public UnregisterPushWorker_Factory(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushLocalServiceFactory> factoryProvider,
      Provider<PushRemoteService> apiProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.factoryProvider = factoryProvider;
    this.apiProvider = apiProvider;
  }

  public UnregisterPushWorker get(Context appContext, WorkerParameters workerParams) {
    // Argument order matters here: as in the refresh worker, the local service factory comes
    // before the remote api, unlike RegisterPushWorker_Factory.
    return newInstance(appContext, workerParams, appStateSourceProvider.get(), factoryProvider.get(), apiProvider.get());
  }

  public static UnregisterPushWorker_Factory create(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushLocalServiceFactory> factoryProvider,
      Provider<PushRemoteService> apiProvider) {
    return new UnregisterPushWorker_Factory(appStateSourceProvider, factoryProvider, apiProvider);
  }

  public static UnregisterPushWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppStateSource appStateSource, PushLocalServiceFactory factory, PushRemoteService api) {
    return new UnregisterPushWorker(appContext, workerParams, appStateSource, factory, api);
  }
}
