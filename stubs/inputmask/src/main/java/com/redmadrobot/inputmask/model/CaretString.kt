/*
 * Stand-in for the input-mask library (not served), written from its callers in coreui: a text
 * with the caret position in it and the way the caret moves while a mask is applied.
 */
package com.redmadrobot.inputmask.model

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {

    /**
     * The same text read from the end: the caret keeps its place between the same characters.
     */
    fun reversed(): CaretString = CaretString(
        string = string.reversed(),
        caretPosition = string.length - caretPosition,
        caretGravity = caretGravity,
    )

    sealed class CaretGravity {
        /**
         * The caret moves on with the typed text; with autocomplete the mask's literal characters
         * that follow the last typed one are added too, and the caret moves past them.
         */
        data class FORWARD(val autocomplete: Boolean) : CaretGravity()
    }
}
