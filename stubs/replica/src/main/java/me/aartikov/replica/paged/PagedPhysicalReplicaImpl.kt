/*
 * Stand-in for Replica's paged replica (not served), internal part: the working paged replica. One
 * load at a time runs in the client's scope: a first-page load replaces all pages (and cancels a
 * running next-page load), a next-page load appends its page and is skipped while another load
 * runs or the last page has no next one. A failure keeps the pages, becomes the state's error and
 * goes to the active observers. Pages are stale once staleTime has passed since the first page
 * came, or after invalidate.
 */
package me.aartikov.replica.paged

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.common.ManagedReplica
import me.aartikov.replica.common.ObserverRegistry
import me.aartikov.replica.common.OptimisticUpdate
import me.aartikov.replica.common.ReplicaTag
import me.aartikov.replica.common.nowNanos

internal class PagedPhysicalReplicaImpl<I, P : Page<I>>(
    override val name: String,
    private val settings: PagedReplicaSettings,
    override val tags: Set<ReplicaTag>,
    private val idExtractor: ((I) -> Any)?,
    private val fetcher: PagedFetcher<I, P>,
    private val coroutineScope: CoroutineScope,
) : PagedPhysicalReplica<I, P>, ManagedReplica {

    private val lock = Any()
    private var pages: List<P>? = null
    private var loadedAt = 0L
    private var invalidated = false
    private var error: LoadingError? = null
    private var loadingStatus = PagedLoadingStatus.None
    private var loadingJob: Job? = null
    private val optimisticUpdates = mutableListOf<OptimisticUpdate<List<P>>>()
    private val observers = ObserverRegistry()
    private val _stateFlow = MutableStateFlow(Paged<PagedData<I, P>>())

    val stateFlow: StateFlow<Paged<PagedData<I, P>>> = _stateFlow.asStateFlow()

    override val hasObservers: Boolean get() = observers.hasObservers

    override fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
    ): PagedReplicaObserver<PagedData<I, P>> {
        // Revalidates each time this observer's active flow turns true, without consulting the
        // settings, whereas Replica's settings can switch revalidation on an added active observer
        // off (revalidateOnActiveObserverAdded).
        val entry = observers.register(observerCoroutineScope, observerActive) { revalidate() }
        return object : PagedReplicaObserver<PagedData<I, P>> {
            override val stateFlow = this@PagedPhysicalReplicaImpl.stateFlow
            override val loadingErrorFlow = entry.errorFlow
        }
    }

    override fun refresh() {
        synchronized(lock) { loadFirstPage() }
    }

    /**
     * Loads the first page only when there are no fresh pages and no first-page load runs.
     */
    fun revalidate() {
        synchronized(lock) {
            if (!isFresh()) loadFirstPage()
        }
    }

    /**
     * Only forward paging exists in this stub: no load sets LoadingPreviousPage and no page before
     * the first is ever fetched, unlike Replica's paged replica, which also offers loadPrevious.
     */
    override fun loadNext() {
        synchronized(lock) {
            val current = pages ?: return
            if (loadingJob != null || current.lastOrNull()?.hasNextPage != true) return
            val currentData = PagedData.of(current, idExtractor)
            start(
                status = PagedLoadingStatus.LoadingNextPage,
                fetch = { fetcher.fetchNextPage(currentData) },
                apply = { page -> pages = (pages ?: emptyList()) + page },
            )
        }
    }

    override fun mutateData(transform: (List<P>) -> List<P>) {
        synchronized(lock) {
            pages = transform(pages ?: return)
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
            if (refresh) loadFirstPage()
        }
    }

    override fun beginOptimisticUpdate(update: OptimisticUpdate<List<P>>) {
        synchronized(lock) {
            optimisticUpdates.add(update)
            publish()
        }
    }

    override fun commitOptimisticUpdate(update: OptimisticUpdate<List<P>>) {
        synchronized(lock) {
            if (!optimisticUpdates.remove(update)) return
            pages = pages?.let(update::apply)
            publish()
        }
    }

    override fun rollbackOptimisticUpdate(update: OptimisticUpdate<List<P>>) {
        synchronized(lock) {
            if (optimisticUpdates.remove(update)) publish()
        }
    }

    override fun clear() {
        synchronized(lock) {
            loadingJob?.cancel()
            loadingJob = null
            loadingStatus = PagedLoadingStatus.None
            pages = null
            invalidated = false
            error = null
            optimisticUpdates.clear()
            publish()
        }
    }

    /**
     * Only staleTime is read from the settings, so pages stay until clear even with no observers
     * left, and a running load is never cancelled for lack of observers, unlike Replica, whose
     * clearTime and cancelTime settings can do both.
     */
    private fun isFresh(): Boolean {
        if (pages == null || invalidated) return false
        val staleTime = settings.staleTime ?: return true
        return nowNanos() - loadedAt < staleTime.inWholeNanoseconds
    }

    // under lock
    private fun loadFirstPage() {
        if (loadingStatus == PagedLoadingStatus.LoadingFirstPage) return
        loadingJob?.cancel()
        start(
            status = PagedLoadingStatus.LoadingFirstPage,
            fetch = { fetcher.fetchFirstPage() },
            apply = { page ->
                pages = listOf(page)
                loadedAt = nowNanos()
                invalidated = false
            },
        )
    }

    // under lock; the fetch runs outside it, apply takes the fetched page under it
    private fun start(status: PagedLoadingStatus, fetch: suspend () -> P, apply: (P) -> Unit) {
        val job = coroutineScope.launch(start = CoroutineStart.LAZY) {
            val self = coroutineContext[Job]
            try {
                val page = fetch()
                synchronized(lock) {
                    if (loadingJob === self) {
                        apply(page)
                        error = null
                        loadingJob = null
                        loadingStatus = PagedLoadingStatus.None
                        publish()
                    }
                }
            } catch (e: CancellationException) {
                synchronized(lock) {
                    if (loadingJob === self) {
                        loadingJob = null
                        loadingStatus = PagedLoadingStatus.None
                        publish()
                    }
                }
                throw e
            } catch (e: Exception) {
                val loadingError = LoadingError(e)
                val current = synchronized(lock) {
                    (loadingJob === self).also {
                        if (it) {
                            error = loadingError
                            loadingJob = null
                            loadingStatus = PagedLoadingStatus.None
                            publish()
                        }
                    }
                }
                if (current) observers.sendError(loadingError)
            }
        }
        loadingJob = job
        loadingStatus = status
        publish()
        job.start()
    }

    private fun publish() {
        val current = pages
        _stateFlow.value = Paged(
            loadingStatus = loadingStatus,
            data = current?.let {
                PagedData.of(optimisticUpdates.fold(it) { acc, update -> update.apply(acc) }, idExtractor)
            },
            error = error,
        )
    }
}
