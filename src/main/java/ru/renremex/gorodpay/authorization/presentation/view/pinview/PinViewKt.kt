/*
 * Declares private layout constants, with JvmName fixing the Java facade class name to PinViewKt.
 */
@file:JvmName("PinViewKt")

package ru.renremex.gorodpay.authorization.presentation.view.pinview

private const val EMPTY_VIEWS_HEIGHT = 0
private const val EMPTY_VIEWS_WEIGHT = 1.0f
private const val ERROR_TEXT_BOTTOM_MARGIN = 20
