/*
 * Stand-in for Replica's paged replica (not served): the observed state of a paged replica: the
 * running load, the data (null until the first page came) and the error of the last failed load.
 */
package me.aartikov.replica.paged

import me.aartikov.replica.common.LoadingError

data class Paged<out T>(
    val loadingStatus: PagedLoadingStatus = PagedLoadingStatus.None,
    val data: T? = null,
    val error: LoadingError? = null,
) {
    val loading: Boolean get() = loadingStatus != PagedLoadingStatus.None
}
