/*
 * Builds a PIN entry widget: a dot indicator with a spinner over it, an error line, a forgot-PIN
 * link, and a keypad whose grid comes from ButtonPatternContainer and whose sizing comes from
 * styled attributes. Keypad clicks append to or trim userInput. Its observable delegate rejects
 * values over the maximum length, redraws the dots, updates the side buttons, hides the error line
 * and notifies PinViewListener, posting onComplete once the PIN is full. Callers then drive the
 * view through setState, showError and updateUserInput. The keypad stays disabled while a PIN is
 * checked and while the error animation plays, and the input survives recreation through
 * PinViewState.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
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
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.renremex.gorodpay.authorization.R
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

/**
 * Vertical container; the init block fixes the child order: dots frame, error text, forgot link,
 * flexible spacer, keypad.
 */
@SuppressLint("SetTextI18n")
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    var listener: PinViewListener? = null

    /**
     * Changing the range does not trim input already typed; it only redraws the dots with the new
     * limit against the current length.
     */
    var pinSizeRange: PinSizeRange by Delegates.observable(
        initialValue = PinSizeRange.NoRestriction,
        onChange = { _, _, newValue ->
            pinFieldView.pinSizeRange = newValue // When pinSizeRange changed raw update pinFieldView
            pinFieldView.drawPin(userInput.length)
        }
    )

    /**
     * Backs userInput, so every write, from keypad, restore or updateUserInput, runs the length
     * check and the side effects below.
     */
    private inner class PinInputObservable : ObservableProperty<String>("") {
        // Returning false vetoes the write and skips afterChange, so with a maximum of 4 a fifth
        // digit is dropped and userInput stays at 4 characters.
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: String,
            newValue: String
        ): Boolean =
            when (val range = pinSizeRange) {
                PinSizeRange.NoRestriction -> true
                is PinSizeRange.MaxPinSize -> newValue.length <= range.maxPinSize
            }

        // Runs for every accepted write, including one that stores an equal value, so writing a
        // full-length PIN again (for example on restore) schedules onComplete again.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: String,
            newValue: String
        ) {
            doOnInputChange(newValue, oldValue)

            when (val range = pinSizeRange) {
                is PinSizeRange.MaxPinSize -> {
                    // Equality rather than >= is enough because beforeChange never admits a longer
                    // value; the buttons stay disabled until setState or the end of a showError
                    // animation enables them.
                    if (newValue.length == range.maxPinSize) {
                        setIsInputEnabledInternally(false) // Block user input until response from listener
                        // Call listener delayed to show last pin number
                        pinFieldView.view.postDelayed({ listener?.onComplete(newValue) }, 400)
                    }
                }
                else -> return
            }
        }

        // Touches functionalButtonLeft and functionalButtonRight, so any input change before
        // rebuildButtonLayout has assigned them would fail on the lateinit access.
        private fun doOnInputChange(newValue: String, oldValue: String) {
            if (oldValue == newValue) return  // Change the state only when it is different from the current one

            pinFieldView.drawPin(newValue.length)
            listener?.onChange(newValue, oldValue)
            setVisibilityByBehaviour(
                functionalButtonRight,
                pinViewAttributes.deleteButtonAttributes.buttonBehaviour
            )
            setVisibilityByBehaviour(
                functionalButtonLeft,
                pinViewAttributes.functionalButtonAttributes.buttonBehaviour
            )
            // Any edit after a failed attempt clears the message set by showError.
            errorText.visibility = GONE
        }
    }


    /**
     * Only the keypad, state restore and updateUserInput can write it; the setter is private.
     */
    internal var userInput: String by PinInputObservable()
        private set

    /**
     * Assigned while createButtons handles the Functional button; clicks go to
     * listener.onLeftFunctionalButtonClick.
     */
    private lateinit var functionalButtonLeft: TextImageButtonWrapper

    /**
     * Assigned while createButtons handles the Delete button; clicks remove the last character.
     */
    private lateinit var functionalButtonRight: TextImageButtonWrapper

    private val buttonsPattern = ButtonPatternContainer()

    private val pinViewAttributes: PinViewAttributes

    internal val pinFieldView: PinFieldView

    private val buttonConstraintLayout: ConstraintLayout

    private val progressBar: ProgressBar

    private val forgotButton: TextView

    private val errorText: TextView

    /**
     * Holds only the value buttons, so initClickListeners can attach the append handler to them
     * alone.
     */
    private val numButtons: MutableList<AppCompatButton> = mutableListOf()

    /**
     * Read only by setState; until setState is first called the link keeps the VISIBLE state set
     * in init.
     */
    var isForgotButtonVisible: Boolean = false

    init {
        val pinviewTypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PinView,
            defStyle,
            defStyleRes
        )

        // Must be read first, because every view built below takes its colours and sizes from
        // these attributes.
        pinViewAttributes = pinviewTypedArray.run {
            this@PinView.getPinViewAttributes(
                typedArray = pinviewTypedArray
            )
        }

        pinFieldView = SimplePinFieldView(
            context = context,
            dotsAttributes = pinViewAttributes.dotsAttributes,
        )

        buttonConstraintLayout = ConstraintLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        progressBar = ProgressBar(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            // SRC_IN keeps the spinner's shape and replaces its colour with progressColor.
            indeterminateDrawable.colorFilter = PorterDuffColorFilter(
                pinViewAttributes.progressAttribute.progressColor,
                PorterDuff.Mode.SRC_IN
            )
            // INVISIBLE, not GONE, so the spinner keeps its place in the dots frame and setState
            // can swap it with the dots.
            visibility = View.INVISIBLE
        }

        forgotButton = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            text = context.getText(R.string.enter_pin_code_forgot_pin)

            setTextColor(context.getColor(R.color.gpb_text_secondary))
            setTextAppearance(R.style.RobotoRegular_16)

            visibility = View.VISIBLE
        }

        errorText = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 20.dp2px()
            }
            gravity = Gravity.CENTER_HORIZONTAL

            setTextColor(context.getColor(R.color.gpb_text_error_code))
            visibility = View.GONE
        }

        orientation = LinearLayout.VERTICAL
        // createDotsLayout reads progressBar and pinFieldView, so both must already exist here.
        addView(createDotsLayout())
        addView(errorText)
        addView(forgotButton)
        addView(createEmptyWeightedView())
        addView(buttonConstraintLayout)

        // Runs last because it fills buttonConstraintLayout and assigns the lateinit side buttons
        // that input changes depend on.
        rebuildButtonLayout()
    }

    /**
     * Wraps the superclass state so the typed digits come back after the view is recreated.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return PinViewState(
            viewState = superState,
            userInput = userInput
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state not written by this view goes to the superclass unchanged.
        if (state !is PinViewState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.viewState)
        // Passes through the observable delegate, so the dots, side buttons and listener are
        // refreshed and a full PIN triggers completion again.
        userInput = state.userInput
    }

    fun setOnForgotButtonClickListener(onClickAction: () -> Unit) {
        forgotButton.setOnClickListener { onClickAction() }
    }

    /**
     * Null clears the input: updateUserInput() stores an empty string, and the length check still
     * applies.
     */
    fun updateUserInput(newUserInput: String? = null) {
        if (userInput == newUserInput) return
        userInput = newUserInput ?: ""
    }

    /**
     * The default shake animation is loaded anew on each call; passing null skips it and calls
     * animationEndListener at once.
     */
    fun showError(
        attemptsLeft: Int? = null,
        animation: Animation? = AnimationUtils.loadAnimation(context, R.anim.pin_shake_animation),
        animationEndListener: (() -> Unit)? = null,
    ) {
        // Without a count the error line keeps whatever it showed before.
        if (attemptsLeft != null) {
            errorText.apply {
                visibility = View.VISIBLE
                text = getErrorMessage(attemptsLeft)
            }
        }

        pinFieldView.showError()
        if (animation != null) {
            // The keypad stays disabled until the animation ends, and the end callback turns it
            // back on.
            setIsInputEnabledInternally(isEnabled = false) // Block user input until animation end
            animation.setAnimationListener(
                AnimationEndListener {
                    setIsInputEnabledInternally(isEnabled = true)
                    animationEndListener?.invoke()
                }
            )
            pinFieldView.view.startAnimation(animation)
        } else {
            animationEndListener?.invoke()
        }
    }

    /**
     * attemptsLeft both selects the plural form and fills its placeholder, so 1 and 5 can yield
     * differently worded suffixes after the shared title.
     */
    private fun getErrorMessage(attemptsLeft: Int): String {
        return context.getString(R.string.enter_pin_code_error_title) +
                resources.getQuantityString(
                    R.plurals.enter_pin_code_error_message_plurals,
                    attemptsLeft,
                    attemptsLeft
                )
    }

    /**
     * Enables or disables all buttons inside [buttonConstraintLayout].
     */
    private fun setIsInputEnabledInternally(isEnabled: Boolean) {
        buttonConstraintLayout.setAllChildsEnabled(isEnabled)
    }

    /**
     * In progress the spinner replaces the dots, the link is removed, and the keypad follows
     * toIsAvailable, which is how the keypad locked on completion is unlocked.
     */
    fun setState(actionState: ActionState) {
        val isInProgress = actionState.toIsInProgress()

        progressBar.visibility = if (isInProgress) View.VISIBLE else View.INVISIBLE
        pinFieldView.view.visibility = if (isInProgress) View.INVISIBLE else View.VISIBLE
        // The link shows only when the caller asked for it and no request is running.
        forgotButton.visibility = if (isInProgress || !isForgotButtonVisible) View.GONE else View.VISIBLE
        setIsInputEnabledInternally(actionState.toIsAvailable())
    }

    /**
     * Stores the behaviour in pinViewAttributes so later input changes keep applying it;
     * forLeftButton false targets the delete button on the right.
     */
    fun setVisibilityFunctionalButtonByBehaviour(
        buttonBehaviour: ButtonBehaviour,
        forLeftButton: Boolean = true
    ) {
        if (forLeftButton) {
            pinViewAttributes.functionalButtonAttributes.buttonBehaviour = buttonBehaviour
            setVisibilityByBehaviour(
                functionalButtonLeft,
                pinViewAttributes.functionalButtonAttributes.buttonBehaviour
            )
        } else {
            pinViewAttributes.deleteButtonAttributes.buttonBehaviour = buttonBehaviour
            setVisibilityByBehaviour(
                functionalButtonRight,
                pinViewAttributes.deleteButtonAttributes.buttonBehaviour
            )
        }
    }

    /**
     * Creates the buttons, lays them out and sets their click listeners.
     */
    private fun rebuildButtonLayout() {
        createButtons(pinViewAttributes)
        resolveButtonConstraints(pinViewAttributes.buttonConstraints)
        initClickListeners()
    }

    /**
     * Clearing numButtons avoids attaching listeners twice if the keypad is rebuilt.
     */
    private fun createButtons(attributes: PinViewAttributes) {
        numButtons.clear()
        // Rows are flattened, so only each button's type and id matter here; placement comes later
        // from the neighbour ids in resolveButtonConstraints.
        buttonsPattern.buttons.flatten().forEach { button ->

            val buttonView = when (val type = button.type) {
                is ButtonType.Value -> {
                    createNumberButton(
                        attributes.numberButtonsAttributes,
                        button.buttonId,
                        type.valueContainer.getLabel()
                    ).also {
                        numButtons.add(it)
                    }
                }

                // Visibility is set from the current input, which is empty during init, so
                // HIDE_IF_EMPTY starts INVISIBLE.
                ButtonType.Functional -> {
                    functionalButtonLeft =
                        createTextImageButtonWrapper(
                            attributes.functionalButtonAttributes,
                            button.buttonId
                        )
                    functionalButtonLeft.apply {
                        setVisibilityByBehaviour(
                            this,
                            attributes.functionalButtonAttributes.buttonBehaviour
                        )
                    }
                }

                ButtonType.Delete -> {
                    functionalButtonRight =
                        createTextImageButtonWrapper(
                            attributes.deleteButtonAttributes,
                            button.buttonId
                        )
                    functionalButtonRight.apply {
                        setVisibilityByBehaviour(
                            this,
                            attributes.deleteButtonAttributes.buttonBehaviour
                        )
                    }
                }
            }
            // Every button must be a child before resolveButtonConstraints clones the layout, or
            // its id would have no view to constrain.
            buttonConstraintLayout.addView(buttonView)
        }
    }

    /**
     * MATCH_CONSTRAINT on both axes lets the percent and ratio constraints decide the size; the id
     * ties the view to its entry in the pattern.
     */
    private fun createTextImageButtonWrapper(
        attributes: ButtonAttribute, buttonId: Int
    ): TextImageButtonWrapper {
        return TextImageButtonWrapper(
            context = context,
            buttonViewType = attributes.buttonViewType,
            buttonStyle = attributes.buttonStyle,
        ).also {
            it.id = buttonId
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
        }
    }

    private fun createNumberButton(
        attributes: ButtonAttribute, buttonId: Int, numberValue: String
    ): AppCompatButton {
        // The button style is applied as a theme overlay through ContextThemeWrapper, with no
        // default style attribute.
        return AppCompatButton(
            ContextThemeWrapper(context, attributes.buttonStyle), null, 0
        ).also {
            it.id = buttonId
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            it.text = numberValue
        }
    }

    private fun resolveButtonConstraints(constraints: ButtonConstraints) {
        val constraintSet = ConstraintSet()
        // Cloning copies the current children, so this must follow createButtons.
        constraintSet.clone(buttonConstraintLayout)
        buttonsPattern.buttons.flatten().forEach { button ->
            constraintSet.constrainPercentHeight(button.buttonId, constraints.heightPercent)
            constraintSet.constrainPercentWidth(button.buttonId, constraints.widthPercent)
            // Each button gets the same percent size, biases, aspect ratio and chain style; only
            // its neighbour ids differ.
            constraintSet.setVerticalBias(button.buttonId, constraints.verticalBias)
            constraintSet.setHorizontalBias(button.buttonId, constraints.horizontalBias)
            constraintSet.setDimensionRatio(button.buttonId, constraints.aspectRatio)
            constraintSet.setHorizontalChainStyle(button.buttonId, constraints.chainStyle)
            constraintSet.setVerticalChainStyle(button.buttonId, constraints.chainStyle)

            // Each resolve helper receives the neighbour id the pattern stores for that side
            // together with the shared margin.
            constraintSet.resolveTopConstraint(button.buttonId, button.topNeighborId, constraints.margin)
            constraintSet.resolveBottomConstraint(button.buttonId, button.bottomNeighborId, constraints.margin)
            constraintSet.resolveStartConstraint(button.buttonId, button.startNeighborId, constraints.margin)
            constraintSet.resolveEndConstraint(button.buttonId, button.endNeighborId, constraints.margin)
        }

        // The constraints take effect only when applied back to the layout.
        constraintSet.applyTo(buttonConstraintLayout)
    }

    private fun initClickListeners() {
        numButtons.forEach { numButton ->
            numButton.setOnClickListener {
                // The appended text is the value the pattern maps to the button id, not the button
                // label.
                userInput += buttonsPattern.getButtonValueById(numButton.id)
            }
        }
        functionalButtonLeft.setOnClickListener {
            listener?.onLeftFunctionalButtonClick()
        }
        functionalButtonRight.setOnClickListener {
            // On empty input dropLast yields an empty string again, so doOnInputChange returns
            // early and no onChange is sent.
            userInput = userInput.dropLast(1)
        }
    }

    /**
     * Hidden buttons become INVISIBLE, never GONE, so they keep their slot and neighbouring keypad
     * buttons do not shift.
     */
    private fun setVisibilityByBehaviour(view: View, behaviour: ButtonBehaviour) {
        view.visibility = when (behaviour) {
            ButtonBehaviour.SHOW_ALWAYS -> View.VISIBLE
            ButtonBehaviour.HIDE_IF_EMPTY ->
                if (userInput.isNotEmpty()) View.VISIBLE
                else View.INVISIBLE

            ButtonBehaviour.HIDE_ALWAYS -> View.INVISIBLE
        }
    }

    /**
     * Zero height with weight 1 takes all leftover vertical space, pushing the keypad to the
     * bottom.
     */
    private fun createEmptyWeightedView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1.0f
            )
        }
    }

    /**
     * The spinner is added first, so the dots are drawn over it; setState shows only one at a
     * time.
     */
    private fun createDotsLayout(): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams = createDotsLayoutParams()
            addView(progressBar)
            addView(pinFieldView.view)
        }
    }

    private fun createDotsLayoutParams(): LayoutParams {
        // The frame takes the taller of the two, so a 48 px spinner and 24 px dots give a 48 px
        // frame and neither is clipped.
        val height = pinViewAttributes.run {
            maxOf(progressAttribute.progressHeight, dotsAttributes.dotViewHeight)
        }
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        ).also {
            it.setMargins(
                0,
                pinViewAttributes.dotMarginTop,
                0,
                pinViewAttributes.dotMarginBottom
            )
        }
    }
}
