/*
 * Stand-in for Replica's common types (not served), written from the app's callers: the failure of
 * one load, as handed to the observers' error flows and kept in the observed state.
 */
package me.aartikov.replica.common

data class LoadingError(val exception: Exception)
