/*
 * Assisted factory contract that builds RefreshTokenWorker from the runtime Context and
 * WorkerParameters.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshTokenWorker_AssistedFactory extends WorkerAssistedFactory<RefreshTokenWorker> {
}
