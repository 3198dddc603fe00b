/*
 * Shows a single action as one of two buttons, large or small, plus a close-keyboard icon, and
 * switches between them as the soft keyboard opens and closes. The init block inflates the layout,
 * so the lazily found child views only resolve after it. Callers give both buttons the same text,
 * click handler and state, so whichever one is visible acts the same. setKeyboardStateListener
 * then drives visibility from the root view's keyboard state while the owner is at least STARTED.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard

/**
 * Pause in milliseconds before the large button returns after the keyboard closes.
 */
private const val KEYBOARD_TRANSITION_DELAY = 50L

class GpbKeyboardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Looked up lazily on first use, which only works after inflate has run in init; the cast
     * throws if the found view is not an ActionButton.
     */
    private val keyboardButtonLarge by unsafeLazy { findViewById<View>(R.id.keyboard_button_large) as ActionButton }
    private val keyboardButtonSmall by unsafeLazy { findViewById<View>(R.id.keyboard_button_small) as ActionButton }
    private val closeKeyboardIcon by unsafeLazy { findViewById<View>(R.id.close_keyboard_icon) as ImageButton }

    init {
        inflate(context, R.layout.button_gpb_keyboard, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.gpb_background_primary))

        // Reading closeKeyboardIcon here is only valid because inflate ran on the line before.
        closeKeyboardIcon.setOnClickListener {
            hideKeyboard()
        }
    }

    /**
     * Both buttons get the same handler and text, so swapping visibility never changes what a tap
     * does.
     */
    fun prepareButtons(actionText: ResourceString, onClick: () -> Unit) {
        keyboardButtonLarge.setOnClickAction { onClick() }
        keyboardButtonLarge.setText(actionText.getString(keyboardButtonLarge.context))

        keyboardButtonSmall.setOnClickAction { onClick() }
        keyboardButtonSmall.setText(actionText.getString(keyboardButtonSmall.context))
    }

    /**
     * Both buttons get the same state, so the hidden one is already in step when it is shown.
     */
    fun setState(state: ActionState) {
        keyboardButtonLarge.setState(state)
        keyboardButtonSmall.setState(state)
    }

    /**
     * Each call launches a new collecting coroutine on the owner's lifecycleScope, which
     * repeatOnLifecycle stops below STARTED and restarts on return.
     */
    fun setKeyboardStateListener(
        lifecycleOwner: LifecycleOwner,
        rootView: View
    ) {
        with(lifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels the Closed branch's delay when a new state arrives, so
                    // a keyboard reopened within 50 ms keeps the small button.
                    rootView.keyboardState.collectLatest { state ->
                        when (state) {
                            KeyboardState.Opened -> {
                                keyboardButtonLarge.isVisible = false
                                keyboardButtonSmall.isVisible = true
                                closeKeyboardIcon.isVisible = true
                            }

                            KeyboardState.Closed -> {
                                // Let the keyboard finish hiding before switching back to the large button
                                delay(KEYBOARD_TRANSITION_DELAY)
                                keyboardButtonLarge.isVisible = true
                                keyboardButtonSmall.isVisible = false
                                closeKeyboardIcon.isVisible = false
                            }

                            else -> {
                                //no-op
                            }
                        }
                    }
                }
            }
        }
    }
}
