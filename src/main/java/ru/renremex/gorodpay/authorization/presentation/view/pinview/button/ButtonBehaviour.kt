/*
 * Says when a button is shown or hidden.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

enum class ButtonBehaviour {
    SHOW_ALWAYS,
    HIDE_IF_EMPTY,
    HIDE_ALWAYS;

    companion object {
        fun get(ordinal: Int): ButtonBehaviour {
            // Maps an ordinal back to its constant; an out-of-range ordinal throws.
            return values()[ordinal]
        }
    }
}
