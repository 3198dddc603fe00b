/*
 * Callback contract through which a favorites screen receives each new model: the favorite
 * objects, the current action state and an optional info error message.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject

interface FavoritesContainer {
    /**
     * All three values arrive in a single call, so an implementer gets them together as one state;
     * errorMessage may be null.
     */
    fun onModelUpdated(
        items: List<FavoriteObject>?,
        actionState: ActionState,
        errorMessage: ErrorMessage.InfoErrorMessage?,
    )
}
