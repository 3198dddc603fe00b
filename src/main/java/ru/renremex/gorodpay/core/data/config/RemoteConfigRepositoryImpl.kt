/*
 * Wraps Firebase Remote Config, gating every read on one CompletableDeferred. loadConfig starts an
 * asynchronous fetchAndActivate and waits on the deferred; getters wait too, so reads stall until
 * loadConfig has run and finished. Success completes the deferred once; exhausted retries also complete
 * it, after which reads return the values Firebase already holds.
 */
package ru.renremex.gorodpay.core.data.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import ru.renremex.gorodpay.core.R
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class RemoteConfigRepositoryImpl @Inject constructor() :
    RemoteConfigRepository, RemoteConfigLoader {

    private val firebaseRemoteConfig by lazy { Firebase.remoteConfig }

    init {
        // Cached fetch results count as fresh for five minutes.
        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds =
                    TimeUnit.MINUTES.toSeconds(MINIMAL_INTERVAL_IN_MINUTES)
            })
        // Getters return these XML defaults for keys no activated fetch has supplied.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private val isActivated = AtomicBoolean(false)
    private val activatedDeferred = CompletableDeferred<Unit>()

    /**
     * Three retries mean up to four fetch attempts before the deferred is cancelled.
     */
    private var retriesAmount = MAX_RETRIES_AMOUNT

    override suspend fun loadConfig() {
        loadRemoteConfig()
        // A completed deferred is inactive, so this returns at once; callers already suspended
        // here resume when it completes.
        if (activatedDeferred.isActive) activatedDeferred.await()
    }

    override suspend fun getBoolean(key: String): Boolean {
        if (activatedDeferred.isActive) activatedDeferred.await()
        return firebaseRemoteConfig.getBoolean(key)
    }

    override suspend fun getLong(key: String): Long {
        if (activatedDeferred.isActive) activatedDeferred.await()
        return firebaseRemoteConfig.getLong(key)
    }

    override suspend fun getDouble(key: String): Double {
        if (activatedDeferred.isActive) activatedDeferred.await()
        return firebaseRemoteConfig.getDouble(key)
    }

    override suspend fun getString(key: String): String {
        if (activatedDeferred.isActive) activatedDeferred.await()
        return firebaseRemoteConfig.getString(key)
    }

    private fun loadRemoteConfig() {
        // After success no fetch starts, so later loadConfig calls return immediately.
        if (!isActivated.get()) {
            firebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    // compareAndSet ensures completion and logging happen only once per instance.
                    if (isActivated.compareAndSet(false, true)) {
                        activatedDeferred.complete(Unit)
                        Timber.d("RemoteConfig is loaded!")
                    }
                }.addOnFailureListener {
                    Timber.e(it, "RemoteConfig error!")
                    if (retriesAmount > 0) {
                        retriesAmount--
                        loadRemoteConfig()
                    } else {
                        activatedDeferred.complete(Unit)
                    }
                }
        }
    }

    companion object {
        private const val MAX_RETRIES_AMOUNT = 3
        private const val MINIMAL_INTERVAL_IN_MINUTES = 5L
    }
}
