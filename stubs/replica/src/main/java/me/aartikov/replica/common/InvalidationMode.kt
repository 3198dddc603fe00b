/*
 * Stand-in for Replica's common types (not served): what invalidate does after it marks the data
 * stale. RefreshIfHasObservers reloads only while an active observer watches; RefreshAlways reloads
 * at once in any case.
 */
package me.aartikov.replica.common

enum class InvalidationMode {
    RefreshIfHasObservers,
    RefreshAlways
}
