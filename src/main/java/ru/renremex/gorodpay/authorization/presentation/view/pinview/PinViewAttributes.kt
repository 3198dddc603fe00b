/*
 * Groups the pin view's layout settings: top and bottom dot margins, plus separate attribute
 * objects for the title, the progress bar, the dots, the button layout and each kind of button.
 * Reads a pin-entry view's custom XML attributes from a TypedArray and packs them into one
 * PinViewAttributes value. That value covers the title, the progress indicator, keypad button
 * sizing, the input dots, and the number, delete and functional buttons. Both functions start
 * every value from the default constants here and overwrite them inside one try block in a fixed
 * order. They then build the nested TitleAttribute, ProgressAttribute, ButtonConstraints,
 * DotsAttributes and ButtonAttribute objects and recycle the array. The PinView and PasswordView
 * variants read the same PinView styleable indices, so whichever array is passed in must be
 * obtained with that styleable.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonBehaviour
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonViewType
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px

import timber.log.Timber

data class PinViewAttributes(
    val dotMarginTop: Int,
    val dotMarginBottom: Int,
    val titleAttributes: TitleAttribute,
    val progressAttribute: ProgressAttribute,
    val buttonConstraints: ButtonConstraints,
    val dotsAttributes: DotsAttributes,
    val numberButtonsAttributes: ButtonAttribute,
    val deleteButtonAttributes: ButtonAttribute,
    val functionalButtonAttributes: ButtonAttribute
)

/**
 * CHAIN_PACKED is the ConstraintLayout chain style that packs chained views together. It is used
 * both as the starting value and as the fallback when the chain style attribute is missing.
 */
private const val DEFAULT_BUTTON_CHAIN_STYLE: Int = ConstraintLayout.LayoutParams.CHAIN_PACKED
/**
 * Unless the layout sets a progress colour, the value handed on is fully transparent.
 */
private const val DEFAULT_PROGRESS_COLOR: Int = Color.TRANSPARENT
private const val DEFAULT_BUTTON_MARGIN: Int = 0
/**
 * In ConstraintLayout ratio notation, the leading H means height is computed from width, and 1:1
 * keeps the two equal.
 */
private const val DEFAULT_BUTTON_ASPECT_RATIO: String = "H,1:1"
private const val DEFAULT_BUTTON_PACKED_GRAVITY: Int = 0
/**
 * Zero for the four dot backgrounds is the value Android uses for no resource, so a layout that
 * omits a dot background hands 0 on to DotsAttributes.
 */
private const val DEFAULT_ERROR_DOT_BACKGROUND: Int = 0
private const val DEFAULT_FILLED_DOT_BACKGROUND: Int = 0
private const val DEFAULT_EMPTY_DOT_BACKGROUND: Int = 0
private const val DEFAULT_SUCCESS_DOT_BACKGROUND: Int = 0
/**
 * The dot row and progress heights are written as 32 and passed through dp2px before use. The
 * margins below stay a plain 0.
 */
private const val DEFAULT_DOT_VIEW_HEIGHT: Int = 32
private const val DEFAULT_PROGRESS_VIEW_HEIGHT: Int = 32
private const val DEFAULT_DOT_TOP_MARGIN: Int = 0
private const val DEFAULT_DOT_BOTTOM_MARGIN: Int = 0
private const val DEFAULT_DOT_BETWEEN_MARGIN: Int = 0
/**
 * Width and height fractions default to 0.15 each and are read with getFloat, so the attribute
 * must resolve to a float.
 */
private const val DEFAULT_WIDTH_PERCENT: Float = 0.15f
private const val DEFAULT_HEIGHT_PERCENT: Float = 0.15f
private const val ZERO_BIAS: Float = 0.5f
private const val DEFAULT_BIAS: Float = 0.5f

/**
 * Each packed-gravity constant occupies its own bit, so sides combine with bitwise OR. For
 * example, TOP or LEFT is 0b0001 | 0b0100 = 0b0101 = 5, and each side can be tested back out with
 * an AND mask.
 */
private const val BUTTON_PACKED_GRAVITY_TOP: Int = 0b01
private const val BUTTON_PACKED_GRAVITY_BOTTOM: Int = 0b10
private const val BUTTON_PACKED_GRAVITY_LEFT: Int = 0b100
private const val BUTTON_PACKED_GRAVITY_RIGHT: Int = 0b1000

/**
 * These two defaults are public, unlike the private constants above. Their ordinals also serve as
 * the integer fallback when the behaviour and view-type attributes are absent.
 */
val DEFAULT_BUTTON_BEHAVIOUR: ButtonBehaviour = ButtonBehaviour.SHOW_ALWAYS
val DEFAULT_BUTTON_VIEW_TYPE: ButtonViewType = ButtonViewType.TEXT

/** Получение всех заданных кастомных аттрибутов. */
@SuppressLint("ResourceType")
fun PinView.getPinViewAttributes(
        typedArray: TypedArray
): PinViewAttributes {
        // Every value gets its default before the try block. If a RuntimeException stops the reads
        // midway, each later field still holds a usable value for the constructor at the end.
        var text: String? = null
        var textAppearance: Int = R.style.Widget_AppCompat_TextView
        var progressColor: Int = DEFAULT_PROGRESS_COLOR
        var progressHeight: Int = dp2px(DEFAULT_PROGRESS_VIEW_HEIGHT)
        var numberButtonAppearance: Int = R.style.Widget_AppCompat_Button
        var deleteButtonAppearance: Int = R.style.Widget_AppCompat_Button
        var functionalButtonAppearance: Int = R.style.Widget_AppCompat_Button

        var buttonHeightPercent: Float = DEFAULT_HEIGHT_PERCENT
        var buttonWidthPercent: Float = DEFAULT_WIDTH_PERCENT
        var buttonChainStyle: Int = DEFAULT_BUTTON_CHAIN_STYLE
        var buttonRatio: String = DEFAULT_BUTTON_ASPECT_RATIO
        var buttonMargin: Int = DEFAULT_BUTTON_MARGIN
        var buttonPackedGravity: Int = DEFAULT_BUTTON_PACKED_GRAVITY

        var errorDotBackground: Int = DEFAULT_ERROR_DOT_BACKGROUND
        var filledDotBackground: Int = DEFAULT_FILLED_DOT_BACKGROUND
        var emptyDotBackground: Int = DEFAULT_EMPTY_DOT_BACKGROUND
        var successDotBackground: Int = DEFAULT_SUCCESS_DOT_BACKGROUND
        var dotsView: Int = dp2px(DEFAULT_DOT_VIEW_HEIGHT)
        var dotsTopMargin: Int = DEFAULT_DOT_TOP_MARGIN
        var dotsBottomMargin: Int = DEFAULT_DOT_BOTTOM_MARGIN
        var dotsBetweenMargin: Int = DEFAULT_DOT_BETWEEN_MARGIN

        var deleteButtonBehaviour: ButtonBehaviour = DEFAULT_BUTTON_BEHAVIOUR
        var functionalButtonBehaviour: ButtonBehaviour = DEFAULT_BUTTON_BEHAVIOUR
        var deleteButtonViewType: ButtonViewType = DEFAULT_BUTTON_VIEW_TYPE
        var functionalButtonViewType: ButtonViewType = DEFAULT_BUTTON_VIEW_TYPE
        // Reads run in source order. If one throws, every earlier assignment survives and every
        // later one keeps its starting value. For example, a progressColor that getColor cannot
        // convert keeps text and textAppearance as read, while progressHeight and everything after
        // it stay at their defaults.
        try {
               // getString returns null when the attribute is absent, and the title text is then
               // passed on as null.
               text = typedArray.getString(R.styleable.PinView_titleText)
               textAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_TitleText,
                       R.style.Widget_AppCompat_TextView
               )
               progressColor = typedArray.getColor(
                       R.styleable.PinView_progressColor,
                       DEFAULT_PROGRESS_COLOR
               )
               // getDimension returns pixels as a Float already scaled by the display metrics, and
               // toInt truncates toward zero, so 20.75 becomes 20. The fallback is
               // progressHeight's own starting value, the dp2px result for 32.
               progressHeight = typedArray.getDimension(
                       R.styleable.PinView_progressHeight,
                       progressHeight.toFloat()
               ).toInt()

               // The number button style must be read before the delete and functional styles
               // because it is their fallback. A layout that sets only this style gives all three
               // buttons the same look.
               numberButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_NumberButton,
                       R.style.Widget_AppCompat_Button
               )
               // This falls back to the numberButtonAppearance just read, not to
               // Widget_AppCompat_Button.
               deleteButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_DeleteButton,
                       numberButtonAppearance
               )
               functionalButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_FunctionalButton,
                       numberButtonAppearance
               )

               // With no attribute, both fractions stay at 0.15.
               buttonHeightPercent = typedArray.getFloat(
                       R.styleable.PinView_button_HeightPercent,
                       DEFAULT_HEIGHT_PERCENT
               )
               buttonWidthPercent = typedArray.getFloat(
                       R.styleable.PinView_button_WidthPercent,
                       DEFAULT_WIDTH_PERCENT
               )
               // getInteger throws UnsupportedOperationException when the attribute is defined but
               // is not an integer. That exception lands in the catch below.
               buttonChainStyle = typedArray.getInteger(
                       R.styleable.PinView_button_chainStyle,
                       DEFAULT_BUTTON_CHAIN_STYLE
               )
               // getString yields null rather than a fallback, so the elvis operator restores the
               // default ratio string.
               buttonRatio = typedArray.getString(R.styleable.PinView_button_AspectRatio)
                       ?: DEFAULT_BUTTON_ASPECT_RATIO
               buttonMargin = typedArray.getDimension(
                       R.styleable.PinView_button_Margin,
                       DEFAULT_BUTTON_MARGIN.toFloat()
               ).toInt()
               // getInt also accepts flag values declared in XML, so a layout can OR several
               // gravity flags into one integer here. With nothing set, the value stays 0, with no
               // bit set.
               buttonPackedGravity = typedArray.getInt(
                       R.styleable.PinView_buttons_PackedGravity,
                       DEFAULT_BUTTON_PACKED_GRAVITY
               )

               // getResourceId returns the fallback of 0 when the attribute is missing or is not a
               // resource reference.
               errorDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundError,
                       DEFAULT_ERROR_DOT_BACKGROUND
               )
               filledDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundFilled,
                       DEFAULT_FILLED_DOT_BACKGROUND
               )
               emptyDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundEmpty,
                       DEFAULT_EMPTY_DOT_BACKGROUND
               )
               successDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundSuccess,
                       DEFAULT_SUCCESS_DOT_BACKGROUND
               )
               // Dot margins are truncated pixels like the other dimensions. With no attribute
               // they stay 0.
               dotsTopMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginTop,
                       DEFAULT_DOT_TOP_MARGIN.toFloat()
               ).toInt()
               dotsBottomMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginBottom,
                       DEFAULT_DOT_BOTTOM_MARGIN.toFloat()
               ).toInt()
               dotsBetweenMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginBetween,
                       DEFAULT_DOT_BETWEEN_MARGIN.toFloat()
               ).toInt()
               // The fallback calls dp2px for 32 again rather than reusing dotsView's starting
               // value; both come from the same call.
               dotsView = typedArray.getDimension(
                       R.styleable.PinView_dotViewHeight,
                       dp2px(DEFAULT_DOT_VIEW_HEIGHT).toFloat()
               ).toInt()

               // ButtonBehaviour.get turns the stored integer into a ButtonBehaviour. With no
               // attribute, get receives the ordinal of SHOW_ALWAYS.
               deleteButtonBehaviour = ButtonBehaviour.get(
                       typedArray.getInteger(
                               R.styleable.PinView_deleteButtonBehaviour,
                               DEFAULT_BUTTON_BEHAVIOUR.ordinal
                       )
               )
               functionalButtonBehaviour = ButtonBehaviour.get(
                       typedArray.getInteger(
                               R.styleable.PinView_functionalButtonBehaviour,
                               DEFAULT_BUTTON_BEHAVIOUR.ordinal
                       )
               )
               // For view types, a missing attribute passes the ordinal of TEXT to
               // ButtonViewType.get.
               deleteButtonViewType = ButtonViewType.get(
                       typedArray.getInteger(
                               R.styleable.PinView_deleteButtonViewType,
                               DEFAULT_BUTTON_VIEW_TYPE.ordinal
                       )
               )
               functionalButtonViewType = ButtonViewType.get(
                       typedArray.getInteger(
                               R.styleable.PinView_functionalButtonViewType,
                               DEFAULT_BUTTON_VIEW_TYPE.ordinal
                       )
               )
        } catch (e: RuntimeException) {
               // Only RuntimeException is caught, and it is logged through Timber rather than
               // rethrown. The caller therefore receives an object built from whatever was read
               // before the failure.
               Timber.e(e)
        }
        // The dot top and bottom margins sit on PinViewAttributes itself, while the gap between
        // dots and the dot height go into DotsAttributes. The number button gets only an
        // appearance, so its other ButtonAttribute parameters take their declared defaults. The
        // trailing apply recycles the array after construction, so the caller must not read it
        // once this returns.
        return PinViewAttributes(
                dotMarginTop = dotsTopMargin,
                dotMarginBottom = dotsBottomMargin,
                titleAttributes = TitleAttribute(
                        titleStyle = textAppearance,
                        titleText = text
                ),
                progressAttribute = ProgressAttribute(
                        progressHeight = progressHeight,
                        progressColor = progressColor
                ),
                buttonConstraints = ButtonConstraints(
                        heightPercent = buttonHeightPercent,
                        widthPercent = buttonWidthPercent,
                        margin = buttonMargin,
                        chainStyle = buttonChainStyle,
                        aspectRatio = buttonRatio,
                        packedGravity = buttonPackedGravity
                ),
                dotsAttributes = DotsAttributes(
                        marginBetween = dotsBetweenMargin,
                        dotViewHeight = dotsView,
                        dotBackgroundErrorRes = errorDotBackground,
                        dotBackgroundFilledRes = filledDotBackground,
                        dotBackgroundEmptyRes = emptyDotBackground,
                        dotBackgroundSuccessRes = successDotBackground
                ),
                numberButtonsAttributes = ButtonAttribute(buttonStyle = numberButtonAppearance),
                deleteButtonAttributes = ButtonAttribute(
                        buttonStyle = deleteButtonAppearance,
                        buttonBehaviour = deleteButtonBehaviour,
                        buttonViewType = deleteButtonViewType
                ),
                functionalButtonAttributes = ButtonAttribute(
                        buttonStyle = functionalButtonAppearance,
                        buttonBehaviour = functionalButtonBehaviour,
                        buttonViewType = functionalButtonViewType
                )
        )
        .apply { typedArray.recycle() }
}

/** Получение всех заданных кастомных аттрибутов. */
@SuppressLint("ResourceType")
fun PasswordView.getPasswordViewAttributes(
        typedArray: TypedArray
): PinViewAttributes {
        // These starting values mirror getPinViewAttributes one for one, so a PasswordView and a
        // PinView with no attributes set produce equal results.
        var text: String? = null
        var textAppearance: Int = R.style.Widget_AppCompat_TextView
        var progressColor: Int = DEFAULT_PROGRESS_COLOR
        // progressHeight's starting value doubles as its fallback in the read below, so changing
        // this line changes both.
        var progressHeight: Int = dp2px(DEFAULT_PROGRESS_VIEW_HEIGHT)
        var numberButtonAppearance: Int = R.style.Widget_AppCompat_Button
        var deleteButtonAppearance: Int = R.style.Widget_AppCompat_Button
        var functionalButtonAppearance: Int = R.style.Widget_AppCompat_Button

        var buttonHeightPercent: Float = DEFAULT_HEIGHT_PERCENT
        var buttonWidthPercent: Float = DEFAULT_WIDTH_PERCENT
        var buttonChainStyle: Int = DEFAULT_BUTTON_CHAIN_STYLE
        var buttonRatio: String = DEFAULT_BUTTON_ASPECT_RATIO
        var buttonMargin: Int = DEFAULT_BUTTON_MARGIN
        var buttonPackedGravity: Int = DEFAULT_BUTTON_PACKED_GRAVITY

        var errorDotBackground: Int = DEFAULT_ERROR_DOT_BACKGROUND
        var filledDotBackground: Int = DEFAULT_FILLED_DOT_BACKGROUND
        var emptyDotBackground: Int = DEFAULT_EMPTY_DOT_BACKGROUND
        var successDotBackground: Int = DEFAULT_SUCCESS_DOT_BACKGROUND
        // dotsView starts at dp2px for 32, and the later read passes a fresh dp2px call as its
        // fallback.
        var dotsView: Int = dp2px(DEFAULT_DOT_VIEW_HEIGHT)
        var dotsTopMargin: Int = DEFAULT_DOT_TOP_MARGIN
        var dotsBottomMargin: Int = DEFAULT_DOT_BOTTOM_MARGIN
        var dotsBetweenMargin: Int = DEFAULT_DOT_BETWEEN_MARGIN

        var deleteButtonBehaviour: ButtonBehaviour = DEFAULT_BUTTON_BEHAVIOUR
        var functionalButtonBehaviour: ButtonBehaviour = DEFAULT_BUTTON_BEHAVIOUR
        var deleteButtonViewType: ButtonViewType = DEFAULT_BUTTON_VIEW_TYPE
        var functionalButtonViewType: ButtonViewType = DEFAULT_BUTTON_VIEW_TYPE
        // A failure partway leaves a split result. For example, if button_Margin holds a
        // non-dimension value, getDimension throws. The title, progress, all three button styles,
        // both fractions, the chain style and the ratio keep what was read. The margin, packed
        // gravity, dot fields and button enums stay at their defaults.
        try {
               text = typedArray.getString(R.styleable.PinView_titleText)
               textAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_TitleText,
                       R.style.Widget_AppCompat_TextView
               )
               // getColor returns a packed ARGB int and also resolves a colour resource reference.
               progressColor = typedArray.getColor(
                       R.styleable.PinView_progressColor,
                       DEFAULT_PROGRESS_COLOR
               )
               progressHeight = typedArray.getDimension(
                       R.styleable.PinView_progressHeight,
                       progressHeight.toFloat()
               ).toInt()

               numberButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_NumberButton,
                       R.style.Widget_AppCompat_Button
               )
               // The delete style is read after the number style because it falls back to it. If
               // an earlier read fails, both stay Widget_AppCompat_Button.
               deleteButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_DeleteButton,
                       numberButtonAppearance
               )
               functionalButtonAppearance = typedArray.getResourceId(
                       R.styleable.PinView_style_FunctionalButton,
                       numberButtonAppearance
               )

               // getFloat reads a plain float fraction here; no dp2px conversion applies.
               buttonHeightPercent = typedArray.getFloat(
                       R.styleable.PinView_button_HeightPercent,
                       DEFAULT_HEIGHT_PERCENT
               )
               buttonWidthPercent = typedArray.getFloat(
                       R.styleable.PinView_button_WidthPercent,
                       DEFAULT_WIDTH_PERCENT
               )
               buttonChainStyle = typedArray.getInteger(
                       R.styleable.PinView_button_chainStyle,
                       DEFAULT_BUTTON_CHAIN_STYLE
               )
               // A null from getString becomes "H,1:1" here.
               buttonRatio = typedArray.getString(R.styleable.PinView_button_AspectRatio)
                       ?: DEFAULT_BUTTON_ASPECT_RATIO
               buttonMargin = typedArray.getDimension(
                       R.styleable.PinView_button_Margin,
                       DEFAULT_BUTTON_MARGIN.toFloat()
               ).toInt()
               // Sides set with flags in XML arrive here already ORed into one integer.
               buttonPackedGravity = typedArray.getInt(
                       R.styleable.PinView_buttons_PackedGravity,
                       DEFAULT_BUTTON_PACKED_GRAVITY
               )

               // Zero stays in place for each dot background the layout leaves out.
               errorDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundError,
                       DEFAULT_ERROR_DOT_BACKGROUND
               )
               filledDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundFilled,
                       DEFAULT_FILLED_DOT_BACKGROUND
               )
               emptyDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundEmpty,
                       DEFAULT_EMPTY_DOT_BACKGROUND
               )
               successDotBackground = typedArray.getResourceId(
                       R.styleable.PinView_dotBackgroundSuccess,
                       DEFAULT_SUCCESS_DOT_BACKGROUND
               )
               // Dimension reads truncate, so a top margin of 7.5 pixels becomes 7.
               dotsTopMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginTop,
                       DEFAULT_DOT_TOP_MARGIN.toFloat()
               ).toInt()
               dotsBottomMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginBottom,
                       DEFAULT_DOT_BOTTOM_MARGIN.toFloat()
               ).toInt()
               dotsBetweenMargin = typedArray.getDimension(
                       R.styleable.PinView_dots_MarginBetween,
                       DEFAULT_DOT_BETWEEN_MARGIN.toFloat()
               ).toInt()
               dotsView = typedArray.getDimension(
                       R.styleable.PinView_dotViewHeight,
                       dp2px(DEFAULT_DOT_VIEW_HEIGHT).toFloat()
               ).toInt()

               // An absent attribute gives get the SHOW_ALWAYS ordinal.
               deleteButtonBehaviour = ButtonBehaviour.get(
                       typedArray.getInteger(
                               R.styleable.PinView_deleteButtonBehaviour,
                               DEFAULT_BUTTON_BEHAVIOUR.ordinal
                       )
               )
               functionalButtonBehaviour = ButtonBehaviour.get(
                       typedArray.getInteger(
                               R.styleable.PinView_functionalButtonBehaviour,
                               DEFAULT_BUTTON_BEHAVIOUR.ordinal
                       )
               )
               deleteButtonViewType = ButtonViewType.get(
                       typedArray.getInteger(
                               R.styleable.PinView_deleteButtonViewType,
                               DEFAULT_BUTTON_VIEW_TYPE.ordinal
                       )
               )
               functionalButtonViewType = ButtonViewType.get(
                       typedArray.getInteger(
                               R.styleable.PinView_functionalButtonViewType,
                               DEFAULT_BUTTON_VIEW_TYPE.ordinal
                       )
               )
        } catch (e: RuntimeException) {
               // Logging here replaces any rethrow, so a failed read never stops the view from
               // receiving attributes.
               Timber.e(e)
        }

        // The object is assembled exactly as in getPinViewAttributes, and the array is recycled
        // only after it is built.
        return PinViewAttributes(
                dotMarginTop = dotsTopMargin,
                dotMarginBottom = dotsBottomMargin,
                titleAttributes = TitleAttribute(
                        titleStyle = textAppearance,
                        titleText = text
                ),
                progressAttribute = ProgressAttribute(
                        progressHeight = progressHeight,
                        progressColor = progressColor
                ),
                buttonConstraints = ButtonConstraints(
                        heightPercent = buttonHeightPercent,
                        widthPercent = buttonWidthPercent,
                        margin = buttonMargin,
                        chainStyle = buttonChainStyle,
                        aspectRatio = buttonRatio,
                        packedGravity = buttonPackedGravity
                ),
                dotsAttributes = DotsAttributes(
                        marginBetween = dotsBetweenMargin,
                        dotViewHeight = dotsView,
                        dotBackgroundErrorRes = errorDotBackground,
                        dotBackgroundFilledRes = filledDotBackground,
                        dotBackgroundEmptyRes = emptyDotBackground,
                        dotBackgroundSuccessRes = successDotBackground
                ),
                numberButtonsAttributes = ButtonAttribute(buttonStyle = numberButtonAppearance),
                deleteButtonAttributes = ButtonAttribute(
                        buttonStyle = deleteButtonAppearance,
                        buttonBehaviour = deleteButtonBehaviour,
                        buttonViewType = deleteButtonViewType
                ),
                functionalButtonAttributes = ButtonAttribute(
                        buttonStyle = functionalButtonAppearance,
                        buttonBehaviour = functionalButtonBehaviour,
                        buttonViewType = functionalButtonViewType
                )
        )
        .apply { typedArray.recycle() }
}
