/*
 * Adapts an optional end callback to Android's AnimationListener: start and repeat events are
 * ignored, and a null callback makes the end event a no-op too.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.ext

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

internal class AnimationEndListener(
    private val animationEndListener: ((Animation) -> Unit)?
) : AnimationListener {

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        animationEndListener?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) = Unit
}
