/*
 * Lists the two outcomes a favourite toggle can report, Added or Deleted.
 */
package ru.renremex.gorodpay.trainticket.presentation.model

enum class FavoriteSnackBarState {
    Added,
    Deleted,
}
