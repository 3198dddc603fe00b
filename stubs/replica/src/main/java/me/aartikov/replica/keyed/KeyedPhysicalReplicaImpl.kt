/*
 * Stand-in for Replica's keyed replica (not served), internal part: children made on first use of
 * a key, named by childName and set up by childSettings, each loading through the keyed fetcher
 * with its own key.
 */
package me.aartikov.replica.keyed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.aartikov.replica.common.ChildReplicas
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.KeyedObservation
import me.aartikov.replica.common.ManagedReplica
import me.aartikov.replica.common.ReplicaTag
import me.aartikov.replica.common.observeByKey
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.Loadable
import me.aartikov.replica.single.PhysicalReplicaImpl
import me.aartikov.replica.single.ReplicaObserver
import me.aartikov.replica.single.ReplicaSettings

internal class KeyedPhysicalReplicaImpl<K, T>(
    override val name: String,
    childName: (K) -> String,
    settings: KeyedReplicaSettings<K, T>,
    childSettings: (K) -> ReplicaSettings,
    override val tags: Set<ReplicaTag>,
    fetcher: KeyedFetcher<K, T>,
    coroutineScope: CoroutineScope,
) : KeyedPhysicalReplica<K, T>, ManagedReplica {

    private val children = ChildReplicas<K, PhysicalReplicaImpl<T>>(settings.maxCount) { key ->
        PhysicalReplicaImpl(
            name = childName(key),
            settings = childSettings(key),
            tags = tags,
            fetcher = Fetcher { fetcher.fetch(key) },
            coroutineScope = coroutineScope,
        )
    }

    override val hasObservers: Boolean get() = children.hasObservers

    override fun observe(
        observerCoroutineScope: CoroutineScope,
        observerActive: StateFlow<Boolean>,
        key: StateFlow<K?>,
    ): ReplicaObserver<T> {
        val observation = observeByKey(
            scope = observerCoroutineScope,
            keyFlow = key,
            emptyState = Loadable<T>(),
            currentState = { children.get(it).stateFlow.value },
        ) { childKey, childScope ->
            val child = children.get(childKey).observe(childScope, observerActive)
            KeyedObservation(child.stateFlow, child.loadingErrorFlow)
        }
        return object : ReplicaObserver<T> {
            override val stateFlow = observation.stateFlow
            override val loadingErrorFlow = observation.loadingErrorFlow
        }
    }

    override fun refresh(key: K) = children.get(key).refresh()

    override suspend fun getData(key: K, forceRefresh: Boolean): T =
        children.get(key).getData(forceRefresh)

    override fun setData(key: K, data: T) = children.get(key).setData(data)

    override fun invalidate(key: K, mode: InvalidationMode) = children.get(key).invalidate(mode)

    override fun invalidate(mode: InvalidationMode) = children.all().forEach { it.invalidate(mode) }

    override fun clear() = children.all().forEach { it.clear() }
}
