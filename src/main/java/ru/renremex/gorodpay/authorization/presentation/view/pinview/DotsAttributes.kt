/*
 * Carries the spacing, height and four background resources (error, filled, empty, success) used
 * to draw PIN dots.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

data class DotsAttributes(
    val marginBetween: Int,
    val dotViewHeight: Int,
    val dotBackgroundErrorRes: Int,
    val dotBackgroundFilledRes: Int,
    val dotBackgroundEmptyRes: Int,
    val dotBackgroundSuccessRes: Int
)
