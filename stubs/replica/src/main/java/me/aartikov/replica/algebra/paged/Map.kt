/*
 * Stand-in for Replica's algebra (not served): a paged replica (or keyed paged replica) whose
 * observed data goes through transform (for instance the pages turned into their items); refresh
 * and loadNext go to the replica underneath.
 */
package me.aartikov.replica.algebra.paged

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.paged.Paged
import me.aartikov.replica.paged.PagedReplica
import me.aartikov.replica.paged.PagedReplicaObserver

fun <T, R> PagedReplica<T>.map(transform: (T) -> R): PagedReplica<R> {
    val original = this
    return object : PagedReplica<R> {
        override fun observe(
            observerCoroutineScope: CoroutineScope,
            observerActive: StateFlow<Boolean>,
        ): PagedReplicaObserver<R> =
            original.observe(observerCoroutineScope, observerActive).mapState(observerCoroutineScope) { transform(it) }

        override fun refresh() = original.refresh()

        override fun loadNext() = original.loadNext()
    }
}

/**
 * transform gets the key being observed when the state came.
 */
fun <K, T, R> KeyedPagedReplica<K, T>.map(transform: (K, T) -> R): KeyedPagedReplica<K, R> {
    val original = this
    return object : KeyedPagedReplica<K, R> {
        override fun observe(
            observerCoroutineScope: CoroutineScope,
            observerActive: StateFlow<Boolean>,
            key: StateFlow<K?>,
        ): PagedReplicaObserver<R> =
            original.observe(observerCoroutineScope, observerActive, key).mapState(observerCoroutineScope) { data ->
                @Suppress("UNCHECKED_CAST")
                transform(key.value as K, data)
            }

        override fun refresh(key: K) = original.refresh(key)

        override fun loadNext(key: K) = original.loadNext(key)
    }
}

private fun <T, R> PagedReplicaObserver<T>.mapState(
    scope: CoroutineScope,
    transform: (T) -> R,
): PagedReplicaObserver<R> {
    val source = this
    fun Paged<T>.mapped(): Paged<R> = Paged(loadingStatus, data?.let(transform), error)
    return object : PagedReplicaObserver<R> {
        override val stateFlow: StateFlow<Paged<R>> =
            source.stateFlow.map { it.mapped() }.stateIn(scope, SharingStarted.Eagerly, source.stateFlow.value.mapped())
        override val loadingErrorFlow = source.loadingErrorFlow
    }
}
