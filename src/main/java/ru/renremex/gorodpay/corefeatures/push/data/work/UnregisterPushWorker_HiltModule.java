/*
 * Adds UnregisterPushWorker's assisted factory to Hilt's multibound map of worker factories.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UnregisterPushWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ru.renremex.gorodpay.corefeatures.push.data.work.UnregisterPushWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UnregisterPushWorker_AssistedFactory factory);
}
