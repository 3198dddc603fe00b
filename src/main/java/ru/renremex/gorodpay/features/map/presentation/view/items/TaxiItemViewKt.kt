/*
 * File-private padding constants equal to the literals that TaxiItemView.populate passes to dp2px.
 */
@file:JvmName("TaxiItemViewKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

private const val HORIZONTAL_PADDING_DEFAULT = 16

private const val VERTICAL_PADDING_DEFAULT = 12

private const val VERTICAL_PADDING_WITHOUT_SUBTITLE = 16
