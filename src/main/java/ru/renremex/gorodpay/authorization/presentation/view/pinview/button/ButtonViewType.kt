/*
 * Maps an ordinal back to one of the two button kinds; an out-of-range ordinal throws.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

enum class ButtonViewType {
    TEXT,
    IMAGE;

    companion object {
        fun get(ordinal: Int): ButtonViewType =
            values()[ordinal]
    }
}
