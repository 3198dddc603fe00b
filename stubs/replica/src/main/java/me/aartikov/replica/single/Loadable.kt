/*
 * Stand-in for Replica's single replica (not served): the observed state of a replica: whether a
 * load runs, the data (with pending optimistic updates applied; null until the first load ends)
 * and the error of the last failed load (cleared by the next successful one).
 */
package me.aartikov.replica.single

import me.aartikov.replica.common.LoadingError

data class Loadable<out T>(
    val loading: Boolean = false,
    val data: T? = null,
    val error: LoadingError? = null,
)
