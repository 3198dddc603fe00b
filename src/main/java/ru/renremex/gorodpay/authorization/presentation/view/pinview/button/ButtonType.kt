/*
 * Separates keypad buttons into the functional cell, the delete cell and value cells that carry a
 * key/display pair. ButtonPatternContainer picks one type for each grid position. Only Value holds
 * data, so callers check for it with "is" before they read its symbol.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

import kotlin.Pair

sealed class ButtonType {
    /**
     * Button placed at the functional button position
     * */
    object Functional : ButtonType()

    /**
     * Button placed at the delete button position
     * */
    object Delete : ButtonType()

    /**
     * Button that can be used to fill pin view with pin symbols.
     * Contain pair where first symbols(key) will be fully saved in
     * pin view, second symbols(value) use only for representation in view.
     * */
    data class Value(val valueContainer: ButtonValue) : ButtonType()
}
