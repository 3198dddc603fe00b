/*
 * Wraps one of the ActionStyle button layouts in a FrameLayout and drives its MaterialButton and
 * ProgressBar from an ActionState. Text, icon, state, style and icon gravity are read from XML,
 * then the layout is inflated and the state applied. Every state, listener or text change goes
 * through updateView, which withholds the text, icon and click handler while in progress.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

/**
 * Top of the 0–255 Drawable alpha range; restores the icon after progress hid it with alpha 0.
 */
private const val ALPHA_MAX = 255

class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int= 0,
    defStyleRes: Int= 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lazy because these views exist only after init inflates the style layout, so the first
     * access must come after that.
     */
    private val button: MaterialButton by unsafeLazy { findViewById<View>(R.id.button) as MaterialButton }
    private val progress: ProgressBar by unsafeLazy { findViewById<View>(R.id.progress_bar) as ProgressBar }

    /**
     * Kept apart from the button's own text, which is nulled during progress, so the label can be
     * put back afterwards.
     */
    private var buttonText: String? = null

    private var onClickAction: (() -> Unit)? = null

    fun setOnClickAction(action: (() -> Unit)?) {
        onClickAction = action
        // Reuses the current enabled flag and progress visibility so swapping the listener
        // changes no state; in progress the new listener is held back.
        updateView(isButtonEnabled = button.isEnabled, isInProgress = progress.isVisible)
    }

    init {
        var state: ActionState = ActionState.AVAILABLE
        var style: ActionStyle = ActionStyle.GPB_PRIMARY
        var iconRes = 0
        var iconGravity = 1

        try {

            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ActionButton,
                defStyleAttr,
                defStyleRes,
            )

            // read TypedArray
            buttonText = typedArray.getString(R.styleable.ActionButton_action_text)
            iconRes = typedArray.getResourceId(R.styleable.ActionButton_action_icon, 0)

            val stateInt = typedArray.getInt(
                R.styleable.ActionButton_action_state,
                state.ordinal
            )
            // The XML value is used as an ActionState ordinal, so the attribute's order must match
            // the enum's; the default is AVAILABLE's ordinal.
            state = ActionState.values()[stateInt]

            val styleInt = typedArray.getInt(
                R.styleable.ActionButton_action_style,
                style.ordinal
            )
            style = ActionStyle.values()[styleInt]

            iconGravity = typedArray.getInt(
                R.styleable.ActionButton_action_icon_gravity, 1
            )

            typedArray.recycle()
        } catch (e: RuntimeException) {
        }

        inflate(context, style.layoutRes, this)

        button.iconGravity = iconGravity
        button.setIconResource(iconRes)
        changeStateInternally(state)
    }

    private fun changeStateInternally(state: ActionState) {

        val (isEnabled, isInProgress) = when(state) {
            ActionState.AVAILABLE -> true to false
            // In progress the button stays enabled; updateView hides the text and icon and
            // withholds the click handler instead.
            ActionState.IN_PROGRESS -> true to true
            ActionState.NOT_AVAILABLE -> false to false
        }

        updateView(isEnabled, isInProgress)
    }

    private fun updateView(isButtonEnabled: Boolean, isInProgress: Boolean) {
        progress.visibility = if (isInProgress) View.VISIBLE else View.GONE

        button.isEnabled = isButtonEnabled
        button.text = if (isInProgress) null else buttonText

        button.icon?.alpha = if (isInProgress) 0 else ALPHA_MAX

        button.setThrottleClickListener(
            if (isInProgress) null else onClickAction
        )
    }

    fun setText(text: String?) {
        buttonText = text

        // While progress shows, the text is only stored; updateView puts it on the button once
        // progress ends.
        if (progress.isVisible) return

        button.text = buttonText
    }

    fun setState(state: ActionState) = changeStateInternally(state)

    fun setIcon(@DrawableRes iconResource: Int?) {
        button.setIconResource(iconResource ?: 0)
    }

    //region block external changing disability and click listener
    @Suppress("UNUSED_PARAMETER")
    override fun setEnabled(enabled: Boolean) {
        // do nothing
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setOnClickListener(l: OnClickListener?) {
        // do nothing
    }
    //endregion
}
