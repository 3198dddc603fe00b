/*
 * Stand-in for Replica's single replica (not served), internal part: the working replica. One load
 * at a time runs in the client's scope (so it outlives the observer or caller that started it);
 * its result becomes the data with a fresh time stamp, its failure becomes the state's error and
 * goes to the active observers. Data is stale once staleTime has passed since its load, or after
 * invalidate.
 */
package me.aartikov.replica.single

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.common.ManagedReplica
import me.aartikov.replica.common.ObserverRegistry
import me.aartikov.replica.common.OptimisticUpdate
import me.aartikov.replica.common.ReplicaTag
import me.aartikov.replica.common.nowNanos

/**
 * This stub keeps data only in memory: it takes no Storage, so nothing is read before a load or
 * written after one, unlike Replica's physical replica, which can be created with a storage and
 * uses it for its data.
 */
internal class PhysicalReplicaImpl<T>(
    override val name: String,
    private val settings: ReplicaSettings,
    override val tags: Set<ReplicaTag>,
    private val fetcher: Fetcher<T>,
    private val coroutineScope: CoroutineScope,
) : PhysicalReplica<T>, ManagedReplica {

    private val lock = Any()
    private var data: T? = null
    private var hasData = false
    private var loadedAt = 0L
    private var invalidated = false
    private var error: LoadingError? = null
    private var loading: Deferred<T>? = null
    private val optimisticUpdates = mutableListOf<OptimisticUpdate<T>>()
    private val observers = ObserverRegistry()
    private val _stateFlow = MutableStateFlow(Loadable<T>())

    val stateFlow: StateFlow<Loadable<T>> = _stateFlow.asStateFlow()

    override val hasObservers: Boolean get() = observers.hasObservers

    override fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
    ): ReplicaObserver<T> {
        val entry = observers.register(observerCoroutineScope, observerActive) { revalidate() }
        return object : ReplicaObserver<T> {
            override val stateFlow = this@PhysicalReplicaImpl.stateFlow
            override val loadingErrorFlow = entry.errorFlow
        }
    }

    override fun refresh() {
        synchronized(lock) { startLoading() }
    }

    /**
     * Loads only when there is no fresh data and no load already runs.
     */
    fun revalidate() {
        synchronized(lock) {
            if (!isFresh()) startLoading()
        }
    }

    override suspend fun getData(forceRefresh: Boolean): T {
        val pending = synchronized(lock) {
            if (!forceRefresh && isFresh()) {
                @Suppress("UNCHECKED_CAST")
                return withOptimisticUpdates(data as T)
            }
            startLoading()
        }
        val loaded = pending.await()
        return synchronized(lock) { withOptimisticUpdates(loaded) }
    }

    fun setData(data: T) {
        synchronized(lock) {
            this.data = data
            hasData = true
            loadedAt = nowNanos()
            invalidated = false
            error = null
            publish()
        }
    }

    override fun mutateData(transform: (T) -> T) {
        synchronized(lock) {
            if (!hasData) return
            @Suppress("UNCHECKED_CAST")
            data = transform(data as T)
            publish()
        }
    }

    override fun invalidate(mode: InvalidationMode) {
        synchronized(lock) {
            invalidated = true
            val refresh = when (mode) {
                InvalidationMode.RefreshAlways -> true
                InvalidationMode.RefreshIfHasObservers -> observers.hasActiveObservers
            }
            if (refresh) startLoading()
        }
    }

    override fun beginOptimisticUpdate(update: OptimisticUpdate<T>) {
        synchronized(lock) {
            optimisticUpdates.add(update)
            publish()
        }
    }

    override fun commitOptimisticUpdate(update: OptimisticUpdate<T>) {
        synchronized(lock) {
            if (!optimisticUpdates.remove(update)) return
            @Suppress("UNCHECKED_CAST")
            if (hasData) data = update.apply(data as T)
            publish()
        }
    }

    override fun rollbackOptimisticUpdate(update: OptimisticUpdate<T>) {
        synchronized(lock) {
            if (optimisticUpdates.remove(update)) publish()
        }
    }

    /**
     * Here clear drops only the in-memory state and cancels a running load; with no storage
     * involved, it removes nothing persisted, whereas Replica's clear can also remove the stored
     * data.
     */
    override fun clear() {
        synchronized(lock) {
            loading?.cancel()
            loading = null
            data = null
            hasData = false
            invalidated = false
            error = null
            optimisticUpdates.clear()
            publish()
        }
    }

    private fun isFresh(): Boolean {
        if (!hasData || invalidated) return false
        val staleTime = settings.staleTime ?: return true
        return nowNanos() - loadedAt < staleTime.inWholeNanoseconds
    }

    // under lock
    private fun startLoading(): Deferred<T> {
        loading?.let { return it }
        val deferred = coroutineScope.async(start = CoroutineStart.LAZY) { load() }
        loading = deferred
        publish()
        deferred.start()
        return deferred
    }

    private suspend fun load(): T {
        val self = kotlin.coroutines.coroutineContext[Job]
        try {
            val result = fetcher.fetch()
            synchronized(lock) {
                if (loading === self) {
                    data = result
                    hasData = true
                    loadedAt = nowNanos()
                    invalidated = false
                    error = null
                    loading = null
                    publish()
                }
            }
            return result
        } catch (e: CancellationException) {
            synchronized(lock) {
                if (loading === self) {
                    loading = null
                    publish()
                }
            }
            throw e
        } catch (e: Exception) {
            val loadingError = LoadingError(e)
            val current = synchronized(lock) {
                (loading === self).also {
                    if (it) {
                        error = loadingError
                        loading = null
                        publish()
                    }
                }
            }
            if (current) observers.sendError(loadingError)
            throw e
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish() {
        _stateFlow.value = Loadable(
            loading = loading != null,
            data = if (hasData) withOptimisticUpdates(data as T) else null,
            error = error,
        )
    }

    private fun withOptimisticUpdates(data: T): T =
        optimisticUpdates.fold(data) { acc, update -> update.apply(acc) }
}
