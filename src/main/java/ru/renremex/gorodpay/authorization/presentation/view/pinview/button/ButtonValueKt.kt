/*
 * Reads the two halves of a button value: value is the key that goes into the pin, and getLabel
 * gives the text shown on the button.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

/**
 * The key saved into the pin when the button is pressed.
 */
val ButtonValue.value: String
    get() = first

/**
 * The text the button shows.
 */
fun ButtonValue.getLabel(): String = second
