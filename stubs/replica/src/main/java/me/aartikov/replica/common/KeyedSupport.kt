/*
 * Stand-in for Replica (not served), internal part shared by the keyed kinds: the child replicas
 * of a keyed replica, one per key, at most maxCount of them (the least recently used child without
 * observers is cleared and dropped first), and the observer that follows a key flow: on every new
 * key it stops observing the old child and observes the new one; a null key shows emptyState.
 */
package me.aartikov.replica.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ChildReplicas<K, R : ManagedReplica>(
    private val maxCount: Int,
    private val create: (K) -> R,
) {
    // access order: iteration starts at the least recently used child
    private val children = LinkedHashMap<K, R>(16, 0.75f, true)

    fun get(key: K): R = synchronized(children) {
        children[key] ?: create(key).also {
            children[key] = it
            trim(keep = key)
        }
    }

    fun all(): List<R> = synchronized(children) { children.values.toList() }

    val hasObservers: Boolean get() = all().any { it.hasObservers }

    private fun trim(keep: K) {
        val iterator = children.entries.iterator()
        while (children.size > maxCount && iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key != keep && !entry.value.hasObservers) {
                iterator.remove()
                entry.value.clear()
            }
        }
    }
}

internal class KeyedObservation<S>(
    val stateFlow: StateFlow<S>,
    val loadingErrorFlow: Flow<LoadingError>,
)

internal fun <K, S> observeByKey(
    scope: CoroutineScope,
    keyFlow: StateFlow<K?>,
    emptyState: S,
    currentState: (K) -> S,
    observeChild: (K, CoroutineScope) -> KeyedObservation<S>,
): KeyedObservation<S> {
    val state = MutableStateFlow(keyFlow.value?.let(currentState) ?: emptyState)
    val errors = Channel<LoadingError>(Channel.UNLIMITED)
    val job = scope.launch {
        keyFlow.collectLatest { key ->
            if (key == null) {
                state.value = emptyState
                return@collectLatest
            }
            coroutineScope {
                val child = observeChild(key, this)
                launch { child.loadingErrorFlow.collect { errors.trySend(it) } }
                child.stateFlow.collect { state.value = it }
            }
        }
    }
    job.invokeOnCompletion { errors.close() }
    return KeyedObservation(state.asStateFlow(), errors.receiveAsFlow())
}
