/*
 * Sets all four margins on a view whose layout params are RecyclerView.LayoutParams; any side left
 * out defaults to zero.
 */
@file:JvmName("DecoratorItemViewKt")

package ru.renremex.gorodpay.trainticket.presentation.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal fun View.setMarginParams(
    startMargin: Int = 0, topMargin: Int = 0, endMargin: Int = 0, bottomMargin: Int = 0
) {
    (layoutParams as RecyclerView.LayoutParams).apply {
        setMargins(
            startMargin, topMargin, endMargin, bottomMargin
        )
        // Assigning the params back makes the view request a new layout.
        layoutParams = this
    }
}
