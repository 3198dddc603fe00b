/*
 * Receives PIN input events, and every callback defaults to an empty body.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

interface PinViewListener {
    fun onChange(newInput: String, oldInput: String){}
    fun onComplete(input: String){}
    fun onLeftFunctionalButtonClick() {}
}
