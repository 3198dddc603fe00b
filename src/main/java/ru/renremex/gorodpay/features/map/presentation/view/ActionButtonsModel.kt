/*
 * Groups the four action button states shown for one selected map object.
 */
package ru.renremex.gorodpay.features.map.presentation.view

data class ActionButtonsModel(
  val routeButton: ActionButtonModel,
  val favoriteBigButton: ActionButtonModel,
  val favoriteSmallButton: ActionButtonModel,
  val choosePointButton: ActionButtonModel,
)
