/*
 * Applies executor results to the favorite transport state. The single update result overwrites
 * routes, action state and error message at once, so a null in any of them clears the previous
 * value.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

import com.arkivanov.mvikotlin.core.store.Reducer

internal class FavoriteTransportReducer : Reducer<FavoriteTransportStore.State,
    FavoriteTransportStore.Result> {

	override fun FavoriteTransportStore.State.reduce(
		result: FavoriteTransportStore.Result
	): FavoriteTransportStore.State =
		when (result) {
			is FavoriteTransportStore.Result.OnStateUpdated -> copy(
				routes = result.places,
				actionState = result.state,
				errorMessage = result.errorMessage
			)
		}
}
