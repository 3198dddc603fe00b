/*
 * Builds RegisterPushWorker by combining the Context and WorkerParameters, which are known only
 * when the work starts, with three injected dependencies: AppStateSource, PushRemoteService and
 * PushLocalServiceFactory. It is not itself a Dagger Factory; the assisted factory implementation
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

public final class RegisterPushWorker_Factory {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<PushRemoteService> apiProvider;

  private final Provider<PushLocalServiceFactory> factoryProvider;

  public RegisterPushWorker_Factory(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushRemoteService> apiProvider, Provider<PushLocalServiceFactory> factoryProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.apiProvider = apiProvider;
    this.factoryProvider = factoryProvider;
  }

  public RegisterPushWorker get(Context appContext, WorkerParameters workerParams) {
    // Argument order matters here: this worker takes the remote api before the local service
    // factory, which is the reverse of the refresh and unregister workers.
    return newInstance(appContext, workerParams, appStateSourceProvider.get(), apiProvider.get(), factoryProvider.get());
  }

  public static RegisterPushWorker_Factory create(Provider<AppStateSource> appStateSourceProvider,
      Provider<PushRemoteService> apiProvider, Provider<PushLocalServiceFactory> factoryProvider) {
    return new RegisterPushWorker_Factory(appStateSourceProvider, apiProvider, factoryProvider);
  }

  public static RegisterPushWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppStateSource appStateSource, PushRemoteService api, PushLocalServiceFactory factory) {
    return new RegisterPushWorker(appContext, workerParams, appStateSource, api, factory);
  }
}
