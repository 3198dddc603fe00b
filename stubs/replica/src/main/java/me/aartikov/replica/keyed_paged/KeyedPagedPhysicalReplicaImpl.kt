/*
 * Stand-in for Replica's keyed paged replica (not served), internal part: children made on first
 * use of a key, named by childName and set up by childSettings, each paging through the keyed
 * fetcher with its own key.
 */
package me.aartikov.replica.keyed_paged

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.common.ChildReplicas
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.KeyedObservation
import me.aartikov.replica.common.ManagedReplica
import me.aartikov.replica.common.ReplicaTag
import me.aartikov.replica.common.observeByKey
import me.aartikov.replica.paged.Page
import me.aartikov.replica.paged.Paged
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedFetcher
import me.aartikov.replica.paged.PagedPhysicalReplicaImpl
import me.aartikov.replica.paged.PagedReplicaObserver
import me.aartikov.replica.paged.PagedReplicaSettings

/**
 * Holds one paged replica per key, capped by settings.maxCount, each built on demand with its own
 * name and settings and a fetcher that passes its key to the shared keyed fetcher. observe follows
 * the key flow through observeByKey from an empty Paged; refresh and loadNext reach one key's
 * child, invalidate and clear every child held.
 */
internal class KeyedPagedPhysicalReplicaImpl<K, I, P : Page<I>>(
    override val name: String,
    childName: (K) -> String,
    settings: KeyedPagedReplicaSettings,
    childSettings: (K) -> PagedReplicaSettings,
    override val tags: Set<ReplicaTag>,
    idExtractor: ((I) -> Any)?,
    fetcher: KeyedPagedFetcher<K, I, P>,
    coroutineScope: CoroutineScope,
) : KeyedPagedPhysicalReplica<K, I, P>, ManagedReplica {

    private val children = ChildReplicas<K, PagedPhysicalReplicaImpl<I, P>>(settings.maxCount) { key ->
        PagedPhysicalReplicaImpl(
            name = childName(key),
            settings = childSettings(key),
            tags = tags,
            idExtractor = idExtractor,
            fetcher = object : PagedFetcher<I, P> {
                override suspend fun fetchFirstPage(): P = fetcher.fetchFirstPage(key)

                override suspend fun fetchNextPage(currentData: PagedData<I, P>): P =
                    fetcher.fetchNextPage(key, currentData)
            },
            coroutineScope = coroutineScope,
        )
    }

    override val hasObservers: Boolean get() = children.hasObservers

    override fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
        key: StateFlow<K?>,
    ): PagedReplicaObserver<PagedData<I, P>> {
        val observation = observeByKey(
            scope = observerCoroutineScope,
            keyFlow = key,
            emptyState = Paged<PagedData<I, P>>(),
            currentState = { children.get(it).stateFlow.value },
        ) { childKey, childScope ->
            val child = children.get(childKey).observe(childScope, observerActive)
            KeyedObservation(child.stateFlow, child.loadingErrorFlow)
        }
        return object : PagedReplicaObserver<PagedData<I, P>> {
            override val stateFlow = observation.stateFlow
            override val loadingErrorFlow = observation.loadingErrorFlow
        }
    }

    override fun refresh(key: K) = children.get(key).refresh()

    override fun loadNext(key: K) = children.get(key).loadNext()

    override fun invalidate(mode: InvalidationMode) = children.all().forEach { it.invalidate(mode) }

    override fun clear() = children.all().forEach { it.clear() }
}
