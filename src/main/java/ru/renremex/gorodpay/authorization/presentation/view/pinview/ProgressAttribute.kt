/*
 * Holds the height and color used to draw the progress indicator.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

data class ProgressAttribute(
    val progressHeight: Int,
    val progressColor: Int
)
