/*
 * Shows a titled vertical list of radio buttons built from a list of strings and reports the
 * checked position, not the view id, to a callback set by the caller. The constructor inflates the
 * layout, reads pin color, text color and state from XML attributes, and attaches one shared
 * listener to the RadioGroup. populate then builds buttons styled with those colors. Changes made
 * in code, such as clearing in populate or setSilentSelectedIndex, detach that listener around the
 * change so the callback does not see them.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.get
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.state.WidgetState
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px

/**
 * Кастомная вьюха для радио кнопок.
 */

class RadioButtonGroupWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Looked up lazily because these children exist only after the inflate call in init.
     */
    private val title by unsafeLazy { findViewById<TextView>(R.id.radio_buttons_group_widget_title) }
    private val radioGroup by unsafeLazy { findViewById<RadioGroup>(R.id.radio_buttons_group_widget_radio_group) }
    private val widgetPadding = dp2px(WIDGET_PADDING_DP)
    private val radioButtonMarginTop = dp2px(DEFAULT_RADIO_BUTTON_MARGIN_TOP_DP)
    private val radioButtonPaddingVertical = dp2px(DEFAULT_RADIO_BUTTON_PADDING_VERTICAL_DP)
    private val radioButtonPaddingHorizontal = dp2px(DEFAULT_RADIO_BUTTON_PADDING_HORIZONTAL_DP)
    /**
     * Themed context given to every created RadioButton, so buttons built in code still pick up
     * the RadioButton style.
     */
    private val radioButtonContext = ContextThemeWrapper(context, R.style.RadioButton)
    private var onItemCheckedAction: ((Int) -> Unit)? = null
    /**
     * Kept as one stored instance so the same listener can be detached and attached again; it
     * forwards only the checked id.
     */
    private val checkedChangeListener: (RadioGroup, Int) -> Unit = { _, i -> checkedChangeAction(i) }
    private var textColor = context.getColor(R.color.gpb_text_primary)
    private var pinColor = context.getColor(R.color.gpb_text_primary)
    /**
     * Built from pinColor in getViewAttributes and applied to each new button.
     */
    private var colorList: ColorStateList? = null
    private var widgetState = WidgetState.NORMAL

    init {
        // Inflation must come first, because the lazy radioGroup lookup used at the end of init
        // depends on it.
        inflate(context, R.layout.radio_button_group_widget, this)
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RadioButtonGroupWidgetView,
            defStyleAttr,
            defStyleRes
        )
        getViewAttributes(array)
        orientation = VERTICAL
        setPadding(widgetPadding, widgetPadding, widgetPadding, widgetPadding)
        radioGroup.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun setOnItemCheckedAction(action: ((Int) -> Unit)?) {
        onItemCheckedAction = action
    }

    fun setTitle(value: String) {
        title.text = value
    }

    fun updateState(state: WidgetState) {
        widgetState = state
    }

    /**
     * Метод избирательной установки радио кнопки на заданную позицию
     * без уведомления обработчика выбора.
     */
    fun setSilentSelectedIndex(index: Int) {
        // Detaching first keeps this check from reaching onItemCheckedAction, and the listener is
        // restored so later taps still do. index must name an existing child of the group.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.check(radioGroup[index].id)
        radioGroup.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun populate(items: List<String>) {
        radioGroup.apply {
            removeAllViews()
            // With the listener off, dropping the old selection is not reported; the group then
            // has nothing checked until a tap or setSilentSelectedIndex.
            setOnCheckedChangeListener(null)
            clearCheck()
            setOnCheckedChangeListener(checkedChangeListener)
            // Labels become buttons in list order, so a label's list index is the position later
            // passed to onItemCheckedAction.
            for (item in items) radioGroup.addView(createRadioButton(item))
        }
    }

    private fun checkedChangeAction(checkedId: Int) {
        // When no view matches the id, indexOfChild receives null and the callback gets -1.
        val button by unsafeLazy { findViewById<RadioButton?>(checkedId) }
        onItemCheckedAction?.invoke(radioGroup.indexOfChild(button))
    }

    /**
     * Both the checked and unchecked states map to the same color, so the pin keeps one tint
     * whatever the selection.
     */
    private fun getPinColorList(@ColorInt color: Int): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        ), intArrayOf(color, color)
    )

    private fun getViewAttributes(attrArray: TypedArray) {
        // Attributes are read in order, and one that throws leaves the ones after it at their
        // defaults. For example, a bad widget_state ordinal leaves textColor at gpb_text_primary
        // while pinColor is already applied.
        try {
            pinColor = attrArray.getColor(R.styleable.RadioButtonGroupWidgetView_pin_color, pinColor)
            // The stored integer is used as a WidgetState ordinal, with NORMAL's ordinal as the
            // default.
            widgetState =
                WidgetState.values()[attrArray.getInt(
                    R.styleable.RadioButtonGroupWidgetView_widget_state,
                    widgetState.ordinal
                )]
            textColor = attrArray.getColor(R.styleable.RadioButtonGroupWidgetView_text_color, textColor)
        } catch (e: RuntimeException) {
            // некорректные атрибуты игнорируются, остаются значения по умолчанию
        }
        // Recycled outside the try, so a caught failure still releases the array.
        attrArray.recycle()
        colorList = getPinColorList(pinColor)
    }

    private fun createRadioButton(label: String) = RadioButton(
        radioButtonContext,
        null,
        0
    ).apply {
        generateViewId()
        setTextColor(textColor)
        setTextAppearance(R.style.RobotoRegular_16)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width buttons as tall as their
        // content.
        layoutParams = RadioGroup.LayoutParams(-1, -2).apply {
            setMargins(0, radioButtonMarginTop, 0, 0)
        }
        setButtonDrawable(R.drawable.radio_button_inset)
        buttonTintList = colorList
        setBackgroundResource(R.drawable.background_primary_rounded_12)
        setPadding(
            radioButtonPaddingHorizontal,
            radioButtonPaddingVertical,
            radioButtonPaddingHorizontal,
            radioButtonPaddingVertical
        )
        text = label
    }
}

/**
 * Базовый отступ сверху radioButton в dp
 */
private const val DEFAULT_RADIO_BUTTON_MARGIN_TOP_DP = 16

/**
 * Базовый отступ виджета в dp
 */
private const val WIDGET_PADDING_DP = 16

/**
 * Базовые значения вертикального и горизонтального padding radioButton в dp
 */
private const val DEFAULT_RADIO_BUTTON_PADDING_VERTICAL_DP = 22

private const val DEFAULT_RADIO_BUTTON_PADDING_HORIZONTAL_DP = 16
