/*
 * Stand-in for Replica's client (not served): the actions on every replica of a client. clearAll
 * drops all cached data (after a sign-out or a change of backend); invalidateByTag marks the data
 * of the replicas carrying the tag stale and reloads it as the mode says.
 */
package me.aartikov.replica.client

import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.common.ReplicaTag

fun ReplicaClient.clearAll() {
    managedReplicas.forEach { it.clear() }
}

fun ReplicaClient.invalidateByTag(mode: InvalidationMode, tag: ReplicaTag) {
    managedReplicas.filter { tag in it.tags }.forEach { it.invalidate(mode) }
}
