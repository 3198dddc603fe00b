/*
 * Stand-in for Replica's paged replica (not served): staleTime is how long the loaded pages stay
 * fresh; null keeps them fresh until they are invalidated.
 */
package me.aartikov.replica.paged

import kotlin.time.Duration

class PagedReplicaSettings(
    val staleTime: Duration?,
)
