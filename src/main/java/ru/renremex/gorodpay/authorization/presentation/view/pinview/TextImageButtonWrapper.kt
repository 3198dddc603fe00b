/*
 * A FrameLayout that holds one inner button, either a text button or an image button, styled
 * through a ContextThemeWrapper built from buttonStyle. The wrapper, not the inner button, is the
 * clickable view, and it takes over the inner button's state list animator so that press feedback
 * plays on the wrapper.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonViewType

@SuppressLint("ClickableViewAccessibility")
internal class TextImageButtonWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    buttonViewType: ButtonViewType = ButtonViewType.TEXT,
    @StyleRes buttonStyle: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        // The inner view gets the same attrs and defStyleAttr as the wrapper, and its context is
        // themed with buttonStyle.
        val view: View = when (buttonViewType) {
            ButtonViewType.TEXT -> {
                AppCompatButton(
                    ContextThemeWrapper(context, buttonStyle),
                    attrs,
                    defStyleAttr
                )
            }
            ButtonViewType.IMAGE -> {
                AppCompatImageButton(
                    ContextThemeWrapper(context, buttonStyle),
                    attrs,
                    defStyleAttr
                )
            }
        }
        // Makes the inner button fill the wrapper in both directions.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The child does not take clicks, so touches fall through to the wrapper, which was made
        // clickable above.
        view.isClickable = false
        // The animator is cloned onto the wrapper before the child's is cleared, so the state
        // animation plays once, on the wrapper.
        stateListAnimator = view.stateListAnimator?.clone()
        view.stateListAnimator = null
        addView(view)
    }
}
