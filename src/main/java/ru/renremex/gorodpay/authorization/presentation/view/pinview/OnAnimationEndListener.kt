/*
 * As a fun interface, it can be created from a plain Kotlin lambda.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

/**
 * Callback for notifying about end of animation
 */
fun interface OnAnimationEndListener {

    fun onAnimationEnd()

}
