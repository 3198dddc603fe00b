/*
 * Assisted factory contract that builds RegisterPushWorker from the runtime Context and
 * WorkerParameters.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RegisterPushWorker_AssistedFactory extends WorkerAssistedFactory<RegisterPushWorker> {
}
