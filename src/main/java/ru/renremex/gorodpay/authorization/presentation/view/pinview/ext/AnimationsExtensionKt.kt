/*
 * Installs an end-only listener on the animation, replacing any listener set earlier, since an
 * Animation holds a single listener.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.ext

import android.view.animation.Animation

internal fun Animation.onAnimationEnd(onAnimationEndAction: (animation: Animation) -> Unit) {
    setAnimationListener(AnimationEndListener { animation ->
        onAnimationEndAction(animation)
    })
}
