/*
 * Builds a PIN entry screen in code: a row of dots with a progress spinner laid over it, an error
 * line, an optional "forgot" link, a spacer and a keypad built from a button pattern in a
 * ConstraintLayout. Key presses change userInput through an observable delegate, which caps the
 * length, redraws the dots, updates button visibility and notifies the listener. When the input
 * reaches the maximum size the keypad is disabled and onComplete fires after a short delay. The
 * keypad stays locked until showError, showSuccess or setState re-enables it, and error cooldowns
 * lock it until their timer ends.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.max
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.getCooldown
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonBehaviour
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonPatternContainer
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonType
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.getLabel
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.AnimationEndListener
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.resolveBottomConstraint
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.resolveEndConstraint
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.resolveStartConstraint
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.resolveTopConstraint
import ru.renremex.gorodpay.authorization.presentation.view.pinview.ext.setAllChildsEnabled
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var listener: PinViewListener? = null

    private lateinit var functionalButton: TextImageButtonWrapper
    private lateinit var deleteButton: TextImageButtonWrapper

    /**
     * Changing the range redraws the dots with the current input length; input already longer than
     * a new maximum is not trimmed here.
     */
    var pinSizeRange: PinSizeRange by Delegates.observable<PinSizeRange>(PinSizeRange.NoRestriction) { _, _, newMaxPinSize ->
        pinFieldView.pinSizeRange = newMaxPinSize
        pinFieldView.drawPin(userInput.length)
    }

    /**
     * Every assignment goes through PinInputObservable, so the length limit and all redraw and
     * listener side effects also apply to writes from state restore and updateUserInput.
     */
    internal var userInput: String by PinInputObservable()
        private set

    private val buttonsPattern: ButtonPatternContainer =
        ButtonPatternContainer()

    private val pinViewAttributes: PinViewAttributes

    private val pinFieldView: PinFieldView

    private val buttonConstraintLayout: ConstraintLayout

    private val progressBar: ProgressBar

    private val errorText: TextView

    private val forgotButton: TextView

    private var cooldownTimer: CountDownTimer? = null

    private var cooldownEndAt: Long = 0L

    /**
     * Holds only the digit buttons so initClickListeners can give each one an append handler; it
     * is cleared before every rebuild.
     */
    private val numButtons: MutableList<AppCompatButton> = mutableListOf()

    /**
     * Order matters: pinViewAttributes must be read first because the child views use it, and
     * rebuildButtonLayout must run last because it assigns the lateinit buttons and reads
     * userInput.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PinView, defStyleAttr, defStyleRes
        )
        pinViewAttributes = getPasswordViewAttributes(typedArray)

        pinFieldView = SimplePinFieldView(context, dotsAttributes = pinViewAttributes.dotsAttributes)

        buttonConstraintLayout = ConstraintLayout(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        progressBar = ProgressBar(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(
                    pinViewAttributes.progressAttribute.progressColor,
                    PorterDuff.Mode.SRC_IN
                )
            // INVISIBLE rather than GONE keeps the spinner's slot in the dots frame, so swapping
            // it with the dots in setState does not move the layout.
            visibility = View.INVISIBLE
        }

        errorText = TextView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = 20.dp2px()
                }
            gravity = Gravity.CENTER_HORIZONTAL
            text = context.getText(R.string.registration_recovery_error_text)
            setTextColor(context.getColor(R.color.gpb_text_error_code))
            visibility = View.GONE
        }

        forgotButton = TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            text = context.getText(R.string.login_forgot_password)
            setTextColor(context.getColor(R.color.gpb_text_secondary))
            setTextAppearance(R.style.RobotoRegular_16)
            setAllCaps(false)
            visibility = View.GONE
        }

        orientation = VERTICAL
        addView(createDotsLayout())
        addView(errorText)
        addView(forgotButton)
        // The weight-1 spacer takes all leftover height, which pushes the keypad to the bottom of
        // this view.
        addView(createEmptyWeightedView())
        addView(buttonConstraintLayout)

        rebuildButtonLayout()
    }

    /**
     * Wraps the parent state together with the typed input so the entered digits survive
     * recreation.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return PinViewState(superState, userInput)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is PinViewState) {
            super.onRestoreInstanceState(state.viewState)

            // This goes through the observable, so a restored full-length input redraws the dots,
            // calls onChange and can schedule onComplete again.
            userInput = state.userInput
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cooldownTimer != null) {
            startCooldownTimer((cooldownEndAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L))
        }
    }

    override fun onDetachedFromWindow() {
        cooldownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun createEmptyWeightedView(): View =
        View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
        }

    private fun createDotsLayout(): FrameLayout =
        FrameLayout(context).apply {
            layoutParams = createDotsLayoutParams()
            addView(progressBar)
            addView(pinFieldView.view)
        }

    /**
     * The frame is as tall as the taller of the spinner and the dots, because both are stacked in
     * the same frame.
     */
    private fun createDotsLayoutParams(): LayoutParams =
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            max(
                pinViewAttributes.progressAttribute.progressHeight,
                pinViewAttributes.dotsAttributes.dotViewHeight
            )
        ).apply {
            setMargins(
                0,
                pinViewAttributes.dotMarginTop,
                0,
                pinViewAttributes.dotMarginBottom
            )
        }

    /**
     * The link starts GONE and only appears once a click action is supplied.
     */
    fun setOnForgotButtonClickListener(onClickAction: () -> Unit) {
        forgotButton.setOnClickListener {
            onClickAction()
        }
        forgotButton.visibility = View.VISIBLE
    }

    /**
     * A null argument clears the input; passing the current value returns early so no listener
     * call is made.
     */
    fun updateUserInput(newUserInput: String? = null) {
        if (userInput == newUserInput) return
        userInput = newUserInput ?: ""
    }

    /**
     * Pass animation as null to skip the shake; the end callback and the cooldown lock then run at
     * once.
     */
    fun showError(
        errorDescription: String? = null,
        errorCooldown: String? = null,
        animation: Animation? = AnimationUtils.loadAnimation(context, R.anim.pin_shake_animation),
        isRegistrationError: Boolean = false,
        animationEndListener: (() -> Unit)? = null
    ) {
        errorText.visibility = View.VISIBLE
        // Precedence is an explicit description first, then a non-empty cooldown (timer text),
        // then a default message chosen by isRegistrationError.
        when {
            errorDescription != null -> {
                errorText.text = errorDescription
            }
            errorCooldown != null && errorCooldown != "" -> {
                showErrorWithTimer(errorCooldown)
            }
            else -> {
                errorText.text = if (isRegistrationError) {
                    errorText.context.getString(R.string.registration_recovery_error_text)
                } else {
                    errorText.context.getString(R.string.login_password_error)
                }
            }
        }

        pinFieldView.showError()

        // The keypad is disabled while the animation plays so taps cannot change the input during
        // the shake.
        if (animation != null) {
            setIsInputEnabledInternally(false)
            animation.setAnimationListener(AnimationEndListener {
                setIsInputEnabledInternally(true)
                animationEndListener?.invoke()
                // The end handler has just re-enabled the keypad, so a cooldown error must lock it
                // again here, or the user could type before the timer ends.
                if (errorDescription == null && errorCooldown != null && errorCooldown != "") {
                    setState(ActionState.NOT_AVAILABLE)
                }
            })
            pinFieldView.view.startAnimation(animation)
        } else {
            animationEndListener?.invoke()
            if (errorDescription == null && errorCooldown != null && errorCooldown != "") {
                setState(ActionState.NOT_AVAILABLE)
            }
        }
    }

    /**
     * Input is disabled during the success animation and re-enabled before the callback, so the
     * callback can safely set a new state.
     */
    fun showSuccess(
        animation: Animation = AnimationUtils.loadAnimation(context, R.anim.pin_scale_animation),
        animationEndListener: () -> Unit
    ) {
        pinFieldView.showSuccess()

        setIsInputEnabledInternally(false)
        animation.setAnimationListener(AnimationEndListener {
            setIsInputEnabledInternally(true)
            animationEndListener()
        })
        pinFieldView.view.startAnimation(animation)
    }

    fun getInput(): String {
        return userInput
    }

    /**
     * The cooldown is given in seconds as a string, and the keypad is locked before parsing.
     */
    private fun showErrorWithTimer(errorCooldown: String) {
        setState(ActionState.NOT_AVAILABLE)
        // A string that is not a number throws here; the keypad then stays NOT_AVAILABLE with no
        // timer to release it.
        try {
            // Seconds become milliseconds, e.g. "30" gives a 30000 ms countdown that ticks once
            // per second.
            val cooldown = errorCooldown.toLong() * 1000
            cooldownTimer?.cancel()
            startCooldownTimer(cooldown)
        } catch (e: NumberFormatException) {
            //Ignore
        }
    }

    private fun startCooldownTimer(cooldown: Long) {
        cooldownEndAt = SystemClock.elapsedRealtime() + cooldown
        cooldownTimer = object : CountDownTimer(cooldown, 1000) {
            override fun onTick(timeLeft: Long) {
                // Whole seconds left are found by integer division, e.g. 29999 ms shows 29.
                errorText.text = context.getString(
                    R.string.login_password_error_with_cooldown,
                    getCooldown((timeLeft / 1000).toString())
                )
            }

            /**
             * At the end the error line is hidden and the keypad is unlocked.
             */
            override fun onFinish() {
                cooldownTimer = null
                errorText.visibility = View.GONE
                setState(ActionState.AVAILABLE)
            }
        }.start()
    }

    /**
     * Only the keypad children are toggled; the forgot link and the dots keep their enabled state.
     */
    private fun setIsInputEnabledInternally(isEnabled: Boolean) {
        buttonConstraintLayout.setAllChildsEnabled(isEnabled)
    }

    /**
     * While an action is in progress the spinner replaces the dots; whether the keys accept taps
     * is decided separately by toIsAvailable.
     */
    fun setState(actionState: ActionState) {
        val isActionInProgress = actionState.toIsInProgress()
        progressBar.visibility = if (isActionInProgress) View.VISIBLE else View.INVISIBLE
        pinFieldView.view.visibility = if (isActionInProgress) View.INVISIBLE else View.VISIBLE
        setIsInputEnabledInternally(actionState.toIsAvailable())
    }

    fun setErrorTextVisibility(isErrorVisible: Boolean) {
        errorText.visibility = if (isErrorVisible) VISIBLE else GONE
    }

    /**
     * Must run after all child views exist, and in this order: buttons must be added before their
     * constraints are cloned, and the lateinit buttons must be set before listeners attach.
     */
    private fun rebuildButtonLayout() {
        createButtons(pinViewAttributes)
        resolveButtonConstraints(pinViewAttributes.buttonConstraints)
        initClickListeners()
    }

    /**
     * The pattern grid is flattened row by row and every entry becomes a child of the keypad
     * layout with its pattern id.
     */
    private fun createButtons(pinViewAttributes: PinViewAttributes) {
        numButtons.clear()
        buttonsPattern.buttons.flatten().forEach { buttonPattern ->
            buttonConstraintLayout.addView(
                when (val buttonType = buttonPattern.type) {
                    is ButtonType.Value -> {
                        createNumberButton(
                            attributes = pinViewAttributes.numberButtonsAttributes,
                            buttonId = buttonPattern.buttonId,
                            numberValue = buttonType.valueContainer.getLabel()
                        ).also {
                            numButtons.add(it)
                        }
                    }

                    is ButtonType.Functional -> {
                        // functionalButton and deleteButton are only assigned here, so the pattern
                        // must contain one Functional and one Delete entry; if there are more, the
                        // last one wins.
                        functionalButton = createTextImageButtonWrapper(
                            attributes = pinViewAttributes.functionalButtonAttributes,
                            buttonId = buttonPattern.buttonId
                        )
                        functionalButton.apply {
                            setVisibilityByBehaviour(
                                this,
                                pinViewAttributes.functionalButtonAttributes.buttonBehaviour
                            )
                        }
                    }

                    is ButtonType.Delete -> {
                        deleteButton = createTextImageButtonWrapper(
                            attributes = pinViewAttributes.deleteButtonAttributes,
                            buttonId = buttonPattern.buttonId
                        )
                        deleteButton.apply {
                            setVisibilityByBehaviour(
                                this,
                                pinViewAttributes.deleteButtonAttributes.buttonBehaviour
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * MATCH_CONSTRAINT gives the button a size of zero until the percent width and height from
     * resolveButtonConstraints are applied.
     */
    private fun createTextImageButtonWrapper(
        attributes: ButtonAttribute,
        @IdRes buttonId: Int,
    ): TextImageButtonWrapper {
        return TextImageButtonWrapper(
            context = context,
            buttonStyle = attributes.buttonStyle,
            buttonViewType = attributes.buttonViewType
        ).apply {
            id = buttonId
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
        }
    }

    private fun createNumberButton(
        attributes: ButtonAttribute,
        @IdRes buttonId: Int,
        numberValue: String
    ): AppCompatButton {
        // The button style is applied as a theme through ContextThemeWrapper, with no default
        // style attribute, so the style fully controls the button's look.
        return AppCompatButton(
            ContextThemeWrapper(context, attributes.buttonStyle), null, 0
        ).apply {
            id = buttonId
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
            text = numberValue
        }
    }

    /**
     * Every button gets the same size, bias, ratio and chain settings; only the neighbor ids from
     * the pattern differ, and these link the buttons into rows and columns.
     */
    private fun resolveButtonConstraints(buttonConstraints: ButtonConstraints) {
        ConstraintSet().apply {
            // The clone must follow createButtons, so the set knows every button id already added
            // to the layout.
            clone(buttonConstraintLayout)
            buttonsPattern.buttons.flatten().forEach { buttonPattern ->
                constrainPercentHeight(buttonPattern.buttonId, buttonConstraints.heightPercent)
                constrainPercentWidth(buttonPattern.buttonId, buttonConstraints.widthPercent)
                setVerticalBias(buttonPattern.buttonId, buttonConstraints.verticalBias)
                setHorizontalBias(buttonPattern.buttonId, buttonConstraints.horizontalBias)
                setDimensionRatio(buttonPattern.buttonId, buttonConstraints.aspectRatio)
                setHorizontalChainStyle(buttonPattern.buttonId, buttonConstraints.chainStyle)
                setVerticalChainStyle(buttonPattern.buttonId, buttonConstraints.chainStyle)
                resolveTopConstraint(
                    buttonPattern.buttonId,
                    buttonPattern.topNeighborId,
                    buttonConstraints.margin
                )
                resolveBottomConstraint(
                    buttonPattern.buttonId,
                    buttonPattern.bottomNeighborId,
                    buttonConstraints.margin
                )
                resolveStartConstraint(
                    buttonPattern.buttonId,
                    buttonPattern.startNeighborId,
                    buttonConstraints.margin
                )
                resolveEndConstraint(
                    buttonPattern.buttonId,
                    buttonPattern.endNeighborId,
                    buttonConstraints.margin
                )
            }
            applyTo(buttonConstraintLayout)
        }
    }

    /**
     * Digit handlers look up the value by view id in the pattern, so the label and the appended
     * value both come from the same container.
     */
    private fun initClickListeners() {
        numButtons.forEach { button ->
            button.setOnClickListener {
                // A press that would go over the maximum size is vetoed by the delegate, so
                // userInput stays the same.
                userInput += buttonsPattern.getButtonValueById(button.id)
            }
        }
        functionalButton.setOnClickListener {
            listener?.onLeftFunctionalButtonClick()
        }

        deleteButton.setOnClickListener {
            // On empty input dropLast(1) gives "" again, which doOnInputChange treats as no
            // change.
            userInput = userInput.dropLast(1)
        }
    }

    /**
     * Hidden buttons use INVISIBLE, not GONE, so their grid cells stay and neighboring constraints
     * do not collapse.
     */
    private fun setVisibilityByBehaviour(view: View, behaviour: ButtonBehaviour) {
        view.visibility = when (behaviour) {
            ButtonBehaviour.SHOW_ALWAYS -> View.VISIBLE
            ButtonBehaviour.HIDE_IF_EMPTY -> if (userInput.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            ButtonBehaviour.HIDE_ALWAYS -> View.INVISIBLE
        }
    }

    /**
     * Observable delegate for userInput: beforeChange can veto a value and afterChange drives
     * redraws, listener calls and completion.
     */
    private inner class PinInputObservable : ObservableProperty<String>("") {
        /**
         * A value longer than the maximum is rejected, e.g. with max 4 the value "12345" is
         * refused and "1234" stays.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: String, newValue: String) =
            when (pinSizeRange) {
                PinSizeRange.NoRestriction -> true

                is PinSizeRange.MaxPinSize -> {
                    newValue.length <= (pinSizeRange as PinSizeRange.MaxPinSize).maxPinSize
                }
            }

        /**
         * afterChange runs for every accepted assignment, even one that leaves the value the same,
         * so the completion check below can fire on a repeated full-length value.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            doOnInputChange(newValue, oldValue)

            // When the length reaches exactly the maximum the keypad is disabled right away, so no
            // more digits arrive before completion.
            if (pinSizeRange is PinSizeRange.MaxPinSize) {
                if (newValue.length == (pinSizeRange as PinSizeRange.MaxPinSize).maxPinSize) {
                    setIsInputEnabledInternally(false)
                    // onComplete is posted 400 ms later, which lets the last dot be drawn first;
                    // the keypad stays disabled until a later call re-enables it.
                    pinFieldView.view.postDelayed({
                        listener?.onComplete(newValue)
                    }, 400L)
                }
            }
        }

        /**
         * Equal values are skipped so listeners only hear about real edits.
         */
        private fun doOnInputChange(newValue: String, oldValue: String) {
            if (oldValue == newValue) {
                return
            }

            pinFieldView.drawPin(newValue.length)
            listener?.onChange(newValue, oldValue)

            setVisibilityByBehaviour(
                deleteButton,
                pinViewAttributes.deleteButtonAttributes.buttonBehaviour
            )
            setVisibilityByBehaviour(
                functionalButton,
                pinViewAttributes.functionalButtonAttributes.buttonBehaviour
            )

            // Any real edit clears a visible error message; a running cooldown timer keeps
            // updating the text but stays hidden until showError shows it again.
            errorText.visibility = View.GONE
        }
    }
}
