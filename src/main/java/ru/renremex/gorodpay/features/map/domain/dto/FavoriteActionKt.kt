/*
 * Builds the action bottom sheets for a favorite object: places offer create route, change
 * address, an optional rename and delete, while routes offer only rename and delete. Each action
 * is tagged with one of the key constants below, and each sheet carries a request code, a request
 * key and a payload wrapping the receiving id.
 */
@file:JvmName("FavoriteActionKt")

package ru.renremex.gorodpay.features.map.domain.dto

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoriteObjectActionBottomSheetPayload

/**
 * The place and transport sheets use different request keys, while both request codes below have
 * the value 2.
 */
const val FAVORITE_PLACE_ACTION_DATA_KEY = "FAVORITE_PLACE_ACTION_DATA_KEY"
const val FAVORITE_TRANSPORT_ACTION_DATA_KEY = "FAVORITE_TRANSPORT_ACTION_DATA_KEY"
const val FAVORITE_PLACE_ACTION_REQUEST_CODE = 2
const val FAVORITE_TRANSPORT_ACTION_REQUEST_CODE = 2
const val ACTION_KEY_CREATE_ROUTE = "ACTION_KEY_CREATE_ROUTE"
const val ACTION_KEY_EDIT = "ACTION_KEY_CHANGE_ADDRESS"
const val ACTION_KEY_RENAME = "ACTION_KEY_RENAME"
const val ACTION_KEY_DELETE = "ACTION_KEY_REMOVE_ADDRESS"

fun FavoriteObjectId.getFavoritesPlaceBottomSheetModel(renameEnable: Boolean): ActionBottomSheetModel {
    val list: MutableList<ActionModel> = mutableListOf(
        ActionModel(
            key = ACTION_KEY_CREATE_ROUTE,
            titleTextRes = R.string.favorite_place_create_route,
            iconRes = R.drawable.ic_favorite_create_route
        ),
        ActionModel(
            key = ACTION_KEY_EDIT,
            titleTextRes = R.string.favorite_place_change_address,
            iconRes = R.drawable.ic_favorite_change_address
        ),
        ActionModel(
            key = ACTION_KEY_RENAME,
            titleTextRes = R.string.favorite_rename_title_rename,
            iconRes = R.drawable.ic_rename_20
        ),
        ActionModel(
            key = ACTION_KEY_DELETE,
            titleTextRes = R.string.common_delete_button,
            iconRes = R.drawable.ic_delete_20
        )
    )

    // With renameEnable false, removeIf drops only the rename entry and leaves create route,
    // change address and delete in their original order.
    if (!renameEnable)
        list.removeIf { v -> v.key == ACTION_KEY_RENAME }

    // Wraps the receiving id as the payload and adds the place request code and key.
    return ActionBottomSheetModel(
        actions = list,
        requestCode = FAVORITE_PLACE_ACTION_REQUEST_CODE,
        dataKey = FAVORITE_PLACE_ACTION_DATA_KEY,
        payload = FavoriteObjectActionBottomSheetPayload(this)
    )
}

/**
 * A fixed two-action sheet with no toggle, built with the transport request key instead of the
 * place key.
 */
fun FavoriteObjectId.getFavoritesRouteBottomSheetModel(): ActionBottomSheetModel = ActionBottomSheetModel(
    actions = listOf(
        ActionModel(
            key = ACTION_KEY_RENAME,
            titleTextRes = R.string.common_rename_button,
            iconRes = R.drawable.ic_rename_20
        ),
        ActionModel(
            key = ACTION_KEY_DELETE,
            titleTextRes = R.string.common_delete_button,
            iconRes = R.drawable.ic_delete_20
        )
    ),
    requestCode = FAVORITE_TRANSPORT_ACTION_REQUEST_CODE,
    dataKey = FAVORITE_TRANSPORT_ACTION_DATA_KEY,
    payload = FavoriteObjectActionBottomSheetPayload(this)
)
