/*
 * Stand-in for Replica (not served), internal part: the observers of one replica. Each observer
 * lives as long as the coroutine it launches in its own scope, follows its active flow, and gets
 * the loading errors that happen while it is active through a buffered channel, so an error raised
 * before its collector starts is not lost.
 */
package me.aartikov.replica.common

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ObserverRegistry {

    internal class Entry {
        @Volatile
        var active: Boolean = false
        val errors = Channel<LoadingError>(Channel.UNLIMITED)
        val errorFlow: Flow<LoadingError> = errors.receiveAsFlow()
    }

    private val entries = CopyOnWriteArrayList<Entry>()

    val hasObservers: Boolean get() = entries.isNotEmpty()

    val hasActiveObservers: Boolean get() = entries.any { it.active }

    /**
     * onActivated runs each time the observer's active flow turns true (the replica revalidates).
     */
    fun register(
        scope: CoroutineScope,
        activeFlow: StateFlow<Boolean>,
        onActivated: () -> Unit,
    ): Entry {
        val entry = Entry()
        entries.add(entry)
        val job = scope.launch {
            activeFlow.collect { active ->
                entry.active = active
                if (active) onActivated()
            }
        }
        job.invokeOnCompletion {
            entry.active = false
            entries.remove(entry)
            entry.errors.close()
        }
        return entry
    }

    fun sendError(error: LoadingError) {
        entries.filter { it.active }.forEach { it.errors.trySend(error) }
    }
}
