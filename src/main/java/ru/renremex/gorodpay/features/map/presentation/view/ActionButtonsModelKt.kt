/*
 * Turns a map object and two screen-mode flags into the look of four action buttons, then applies
 * one button model at a time to a view. mapToActionButtonsModel builds the whole
 * ActionButtonsModel in one pass. Each of its fields then goes to the setActionButtonState
 * overload that fits the view. GpbButton carries the text buttons and ImageButton the icon-only
 * small favorite button. The text resources stay as ResourceString until they are applied, so the
 * strings are resolved with the view's own context.
 */
@file:JvmName("ActionButtonsModelKt")

package ru.renremex.gorodpay.features.map.presentation.view

import android.widget.ImageButton
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.button.GpbButton
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

/**
 * Sets visibility through androidx isVisible, so a hidden button becomes GONE. It passes null text
 * when the model has no label.
 */
internal fun GpbButton.setActionButtonState(model: ActionButtonModel) {
  isVisible = model.isVisible
  setText(model.text?.getString(context))
}

internal fun ImageButton.setActionButtonState(model: ActionButtonModel) {
  isVisible = model.isVisible
  // The icon is set only when the model has one, so an ImageButton keeps its previous image if the
  // icon is null.
  model.icon?.let(::setImageResource)
}

/**
 * The flags are checked in order, so if both are true the add-favorite mode wins over
 * choose-point. Otherwise the object's type decides. A Place, Station or MetroStation shows the
 * route text button plus the small bookmark icon. A Route shows only the big text favorite button.
 * For example, a Place with isFavorite=true gives a visible route button and the
 * ic_map_bookmark_selected icon, with the other two buttons hidden.
 */
internal fun MapObject.mapToActionButtonsModel(
  isFavorite: Boolean,
  isFromAddFavoriteOnMap: Boolean = false,
  isFromChoosePointOnMap: Boolean = false,
) = when {
  // Only the big favorite button shows here, whatever the object type. Its label switches between
  // delete and add depending on isFavorite.
  isFromAddFavoriteOnMap -> ActionButtonsModel(
    routeButton = ActionButtonModel.NOT_VISIBLE,
    favoriteBigButton = ActionButtonModel(
      isVisible = true,
      text = if (isFavorite) ResourceString.Res(R.string.map_action_button_favorite_delete)
      else ResourceString.Res(R.string.map_action_button_favorite_add),
    ),
    favoriteSmallButton = ActionButtonModel.NOT_VISIBLE,
    choosePointButton = ActionButtonModel.NOT_VISIBLE,
  )

  // Only the choose-point button shows here. Its label is fixed and does not depend on isFavorite.
  isFromChoosePointOnMap -> ActionButtonsModel(
    routeButton = ActionButtonModel.NOT_VISIBLE,
    favoriteBigButton = ActionButtonModel.NOT_VISIBLE,
    favoriteSmallButton = ActionButtonModel.NOT_VISIBLE,
    choosePointButton = ActionButtonModel(
      isVisible = true,
      text = ResourceString.Res(R.string.map_action_button_choose_point),
    ),
  )

  else -> when (this) {
    is Place -> ActionButtonsModel(
      routeButton = ActionButtonModel(
        isVisible = true,
        text = ResourceString.Res(R.string.map_action_button_route),
      ),
      favoriteBigButton = ActionButtonModel.NOT_VISIBLE,
      favoriteSmallButton = ActionButtonModel(
        isVisible = true,
        icon = if (isFavorite) R.drawable.ic_map_bookmark_selected
        else R.drawable.ic_map_bookmark,
      ),
      choosePointButton = ActionButtonModel.NOT_VISIBLE,
    )

    is Station -> ActionButtonsModel(
      routeButton = ActionButtonModel(
        isVisible = true,
        text = ResourceString.Res(R.string.map_action_button_route),
      ),
      favoriteBigButton = ActionButtonModel.NOT_VISIBLE,
      favoriteSmallButton = ActionButtonModel(
        isVisible = true,
        icon = if (isFavorite) R.drawable.ic_map_bookmark_selected
        else R.drawable.ic_map_bookmark,
      ),
      choosePointButton = ActionButtonModel.NOT_VISIBLE,
    )

    is MetroStation -> ActionButtonsModel(
      routeButton = ActionButtonModel(
        isVisible = true,
        text = ResourceString.Res(R.string.map_action_button_route),
      ),
      favoriteBigButton = ActionButtonModel.NOT_VISIBLE,
      favoriteSmallButton = ActionButtonModel(
        isVisible = true,
        icon = if (isFavorite) R.drawable.ic_map_bookmark_selected
        else R.drawable.ic_map_bookmark,
      ),
      choosePointButton = ActionButtonModel.NOT_VISIBLE,
    )

    is Route -> ActionButtonsModel(
      routeButton = ActionButtonModel.NOT_VISIBLE,
      favoriteBigButton = ActionButtonModel(
        isVisible = true,
        text = if (isFavorite) ResourceString.Res(R.string.map_action_button_favorite_delete)
        else ResourceString.Res(R.string.map_action_button_favorite_add),
      ),
      favoriteSmallButton = ActionButtonModel.NOT_VISIBLE,
      choosePointButton = ActionButtonModel.NOT_VISIBLE,
    )
  }
}
