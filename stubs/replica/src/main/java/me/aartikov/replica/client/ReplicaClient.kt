/*
 * Stand-in for Replica's client (not served), written from the app's callers: makes the four kinds
 * of replica (single, keyed, paged, keyed paged) and keeps them, so that clearAll and
 * invalidateByTag reach all of them. Loads run in the client's own scope.
 */
package me.aartikov.replica.client

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.aartikov.replica.common.ManagedReplica
import me.aartikov.replica.common.ReplicaTag
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedPhysicalReplicaImpl
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.keyed_paged.KeyedPagedFetcher
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplicaImpl
import me.aartikov.replica.keyed_paged.KeyedPagedReplicaSettings
import me.aartikov.replica.paged.Page
import me.aartikov.replica.paged.PagedFetcher
import me.aartikov.replica.paged.PagedPhysicalReplica
import me.aartikov.replica.paged.PagedPhysicalReplicaImpl
import me.aartikov.replica.paged.PagedReplicaSettings
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.PhysicalReplicaImpl
import me.aartikov.replica.single.ReplicaSettings

/**
 * Takes only a coroutine scope, so no replica made here ever reloads because the network came
 * back, unlike Replica's client, which can be given a network connectivity provider so that
 * replicas revalidate on reconnection.
 */
class ReplicaClient(
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) {

    private val replicas = CopyOnWriteArrayList<ManagedReplica>()

    internal val managedReplicas: List<ManagedReplica> get() = replicas

    fun <T> createReplica(
        name: String,
        settings: ReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        fetcher: Fetcher<T>,
    ): PhysicalReplica<T> =
        PhysicalReplicaImpl(name, settings, tags, fetcher, coroutineScope).also { replicas.add(it) }

    fun <K, T> createKeyedReplica(
        name: String,
        childName: (K) -> String,
        settings: KeyedReplicaSettings<K, T> = KeyedReplicaSettings(),
        childSettings: (K) -> ReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        fetcher: KeyedFetcher<K, T>,
    ): KeyedPhysicalReplica<K, T> =
        KeyedPhysicalReplicaImpl(name, childName, settings, childSettings, tags, fetcher, coroutineScope)
            .also { replicas.add(it) }

    fun <I, P : Page<I>> createPagedReplica(
        name: String,
        settings: PagedReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        idExtractor: ((I) -> Any)?,
        fetcher: PagedFetcher<I, P>,
    ): PagedPhysicalReplica<I, P> =
        PagedPhysicalReplicaImpl(name, settings, tags, idExtractor, fetcher, coroutineScope)
            .also { replicas.add(it) }

    fun <K, I, P : Page<I>> createKeyedPagedReplica(
        name: String,
        childName: (K) -> String,
        settings: KeyedPagedReplicaSettings = KeyedPagedReplicaSettings(),
        childSettings: (K) -> PagedReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        idExtractor: ((I) -> Any)?,
        fetcher: KeyedPagedFetcher<K, I, P>,
    ): KeyedPagedPhysicalReplica<K, I, P> =
        KeyedPagedPhysicalReplicaImpl(
            name, childName, settings, childSettings, tags, idExtractor, fetcher, coroutineScope
        ).also { replicas.add(it) }
}
