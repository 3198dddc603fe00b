/*
 * Stand-in for Replica's single replica (not served): staleTime is how long loaded data stays
 * fresh; after it an active observer or getData loads again. Null keeps data fresh until it is
 * invalidated.
 */
package me.aartikov.replica.single

import kotlin.time.Duration

class ReplicaSettings(
    val staleTime: Duration?,
)
