/*
 * Turns each main store result into a new state by copying the current one with exactly one field
 * replaced: the auth progress flag, the logout progress flag, or the tracking URL.
 */
package ru.renremex.gorodpay.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

internal class MainReducer : Reducer<MainStore.State, MainStore.Result> {
  /**
   * Other fields carry over untouched, so a TrackingUrlUpdate leaves both progress flags as they
   * were.
   */
  override fun MainStore.State.reduce(
    result: MainStore.Result,
  ): MainStore.State =
    when (result) {
      is MainStore.Result.GidAuthProgressChange -> copy(
        isGidAuthProgress = result.isInProgress
      )
      is MainStore.Result.GidLogoutProgressChange -> copy(
        isGidLogoutProgress = result.isInProgress
      )
      is MainStore.Result.TrackingUrlUpdate -> copy(
        trackingUrl = result.url,
      )
    }
}
