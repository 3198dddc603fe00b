/*
 * Formats amounts with java.text.NumberFormat in a Russian-language locale. formatDigits turns a
 * numeric string into a grouped, localized one. formatAmount sends an Int through it and appends a
 * space and a currency character.
 * An amount entry widget: a text field that always shows a formatted number followed by a currency
 * postfix, and a horizontal row of suggestion chips below it. Every edit passes through
 * currencyTextWatcher, which normalizes separators, enforces the digit cap, reformats with
 * amountFormat, appends the postfix, moves the caret using the selection fields, and reports a
 * dot-separated amount through onAmountChanged. fill applies a model (allowed symbols, chips,
 * hint, amount, helper text, bounds, digit cap). A chip click replaces or adds to the current
 * amount. The focus listener clamps out-of-range values on blur and turns the scroll listener on
 * and off.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.databinding.ViewGpbInputBinding
import ru.renremex.gorodpay.coreui.utils.edittextutils.setRightDrawableListener
import ru.renremex.gorodpay.coreui.utils.stringutils.getOnlyDigits
import ru.renremex.gorodpay.coreui.utils.textviewutils.setActionDoneClickListener
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState

private const val LOCALE_LANGUAGE = "ru"
private const val LOCALE_COUNTRY = "RU"

private const val RUB_SYMBOL = "\u20BD"
private const val DIGITS_MAX_COUNT = 10

private const val COMMA_SYMBOL = ','
private const val DECIMAL_SEPARATOR = '.'
private const val ZERO = "0"
private const val PLUS_SYMBOL = "+"
private const val AMOUNT_FORMAT = "%s %s"
private const val AMOUNT_WITH_PLUS_FORMAT = "+%s"
private const val ZERO_AMOUNT_DEFAULT_PLACEHOLDER = "0 %s"
private const val EDIT_TEXT_ACCEPTED_SYMBOLS = "1234567890.,"

private const val AMOUNT_FORMAT_PATTERN = "#,###.##"
private const val LOCALIZED_GROUPING_SEPARATOR = ' '

private const val FIRST_ZERO_AMOUNT = "0%s"
private const val LAST_SEPARATOR_WITH_ZERO = ".0"
private const val LAST_SEPARATOR_WITH_ZERO_TEMPLATE = "%s0"

private const val AMOUNT_POSTFIX_DIVIDER = " "

private const val LANGUAGE_CODE_RU = "ru"

/** Общее форматирование денежной суммы. */
internal fun Int.formatAmount(currency: Char): String {
    // For 1234567 with currency c, the result is 1, 234 and 567 joined by the locale's grouping
    // separator, then a space and c.
    return String.format(AMOUNT_FORMAT, toString().formatDigits(), currency)
}

/** Локализованное форматирование входной строки - преобразование числовой строки к числовой строке с разделителями. */
internal fun String.formatDigits(): String {
    return try {
        // The default number instance keeps at most three fraction digits with half-even rounding
        // and uses a comma decimal separator, so "1.23456" becomes "1,235".
        NumberFormat.getNumberInstance(Locale(LANGUAGE_CODE_RU))
            .format(this.toBigDecimal())
    } catch (e: NumberFormatException) {
        // Non-numeric input such as "12a" is returned unchanged.
        this
    }
}

class GpbAmountInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this LinearLayoutCompat.
     */
    private val binding = ViewGpbInputBinding.inflate(LayoutInflater.from(context), this@GpbAmountInput, true)
    /**
     * Last value parsed by the watcher; null when parsing failed. The focus listener reads it to
     * choose whether to clamp to the minimum or the maximum.
     */
    private var currentValue: Float? = null

    /**
     * Set by the watcher when the value is outside the enabled bounds, or is null. Read on blur
     * for clamping and by setProperColorsDependingOnErrorStatus.
     */
    private var isError: Boolean = false

    var onSuggestionClick: ((SuggestionAdapterItem) -> Unit)? = null
    private var suggestions = listOf<SuggestionAdapterItem>()

    /**
     * When true, a chip click adds its value to the current amount and chip labels get a "+"
     * prefix. When false, the chip value replaces the amount.
     */
    private var needSummation: Boolean = true
    /**
     * Keeps the listener passed to the overridden setOnFocusChangeListener; focusChangeListener
     * forwards every focus change to it.
     */
    private var additionalFocusChangedListener: OnFocusChangeListener? = null

    var onAmountChanged: (String) -> Unit = {}
    var onDoneClickListener: () -> Unit = {}

    /**
     * A change rebuilds the postfix and re-renders the text and chip labels through
     * updateCurrency. updateText calls currency.single(), so the value must be exactly one
     * character.
     */
    var currency: String = "₽"
        set(value) {
            if(field != value) {
                field = value
                updateCurrency()
            }
        }
    /**
     * Postfix such as " ₽". The watcher compares the whole text with it to detect a field holding
     * only the postfix, and searches for it to colour it.
     */
    private var limitPostfix = " $currency"

    private var limitFormat = "%s$limitPostfix"

    private val suggestionsAdapter: GpbAmountInputChipsAdapter

    /**
     * minAmountHelper and maxAmountHelper become -1 when fill receives -1 for that bound. This
     * turns off that side of the error check, while minAmount or maxAmount keeps its previous
     * value.
     */
    private var minAmount = 0
    private var minAmountHelper = 0
    private var maxAmount = Integer.MAX_VALUE
    private var maxAmountHelper = Integer.MAX_VALUE
    /**
     * Upper limit on the length of the normalized string in the watcher. Longer input is reverted.
     */
    private var digitsMaxCount = DIGITS_MAX_COUNT

    private var amountFormatPattern = "#,###.##"
    /**
     * The ru-RU symbols give ',' as the decimal separator, and grouping is set to a space. With
     * the default pattern and RoundingMode.DOWN, 1234.567 formats as "1 234,56": at most two
     * fraction digits, truncated rather than rounded.
     */
    private val dfSymbols = DecimalFormatSymbols(Locale("ru", "RU")).apply {
        this.groupingSeparator = ' '
    }
    private var amountFormat = DecimalFormat(amountFormatPattern, dfSymbols).apply {
        roundingMode = RoundingMode.DOWN
    }

    /**
     * Enabling only allows the scroll listener to be added when focus is gained. Disabling removes
     * it at once.
     */
    var isOnScrollChangeListenerEnabled = false
        set(value) {
            if(field != value) {
                field = value
                if(!value) {
                    removeOnScrollChangeListener()
                }
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollChangeListener()
    }

    /**
     * READ_ONLY hides the chips. Other states go to the adapter and to the layout manager, whose
     * cast relies on the AmountLinearLayoutManager installed in init.
     */
    fun setState(state: TextInputLayoutState) {
        binding.textInputLayout.setState(state)
        if(state != TextInputLayoutState.READ_ONLY) {
            suggestionsAdapter.state(state)
            (binding.chipsRecyclerView.layoutManager as AmountLinearLayoutManager).setScrollEnabled(state)
            binding.chipsRecyclerView.visibility = View.VISIBLE
        } else {
            binding.chipsRecyclerView.visibility = View.GONE
        }
    }

    fun setHint(hint: String?) {
        binding.textInputLayout.apply {
            this.isExpandedHintEnabled = true
            this.hint = hint
        }
    }

    /**
     * The label floats as the hint, and the placeholder shows inside the empty field. The default
     * placeholder uses the current currency, e.g. "0 ₽".
     */
    fun setSeparateHintAndLabel(hint: String = "0 $currency", label: String) {
        binding.textInputLayout.apply {
            isExpandedHintEnabled = false
            this.hint = label
            placeholderText = hint
        }
    }

    /**
     * Установка значения в опциональное поле под данными.
     * Для закрепления конкретно надо задать состояние для поля.
     */
    fun setHelperText(helperText: String?) {
        binding.textInputLayout.setHelperText(helperText)
    }

    /**
     * A null or blank error text puts the layout back into DEFAULT state, replacing any state set
     * earlier.
     */
    fun setErrorText(errorText: String?) {
        binding.textInputLayout.setError(errorText)
        if (!errorText.isNullOrBlank()) {
            binding.textInputLayout.setState(TextInputLayoutState.ERROR)
        } else {
            binding.textInputLayout.setState(TextInputLayoutState.DEFAULT)
        }
    }

    /**
     * Установка иконки с правой стороны поля ввода.
     */
    private fun setIcon(@DrawableRes iconRes: Int?) {
        binding.textInputLayout.endIconDrawable = iconRes?.run { ContextCompat.getDrawable(context, iconRes) }
    }

    /**
     * The field's text converted by toAmount, i.e. with '.' as the decimal separator.
     */
    private fun getAmount() = binding.textInputLayout.text.toAmount()

    /**
     * Установка списка вариантов сумм под полем ввода.
     */
    private fun setSuggestions(suggestions: List<SuggestionAdapterItem>, needSummation: Boolean) {
        // Chip labels are rebuilt from each Amount item's value, using the currency symbol and a
        // "+" prefix when needSummation is set.
        suggestions.forEach {
            if(it is SuggestionAdapterItem.Amount) updateText(it)
        }
        this.suggestions = suggestions
        this.needSummation = needSummation
        binding.run {
            chipsRecyclerView.visibility = if(suggestions.isNotEmpty()) VISIBLE else GONE
            suggestionsAdapter.setItems(suggestions)
        }
    }

    /**
     * Установка максимального количества цифр, которые могут быть введены
     */
    fun setDigitsMaxCount(digitsMaxCount: Int) {
        // Zero, negative or unchanged values are ignored.
        if(digitsMaxCount > 0 && this.digitsMaxCount != digitsMaxCount) {
            this.digitsMaxCount = digitsMaxCount
        }
    }

    private fun updateText(item: SuggestionAdapterItem.Amount) {
        var value = item.value.formatAmount(currency.single())
        if(needSummation) value = "+$value"
        item.text = value
    }

    /**
     * Свойство для добавления кнопки очистки поля
     * !WARNING Не работает автоматически, только после вызова метода
     */
    fun addClearTextButton() {
        binding.textInputEditText.run {
            setRightDrawableListener {
                binding.textInputEditText.setText("")
            }
        }
    }

    /**
     * Without a dot, both '.' and ',' are dropped from the accepted symbols, so only digits can be
     * typed.
     */
    private fun setWithDot(isWithDot: Boolean) {
        var availableSymbols = "1234567890.,"
        if(isWithDot.not()) {
            availableSymbols = availableSymbols.filterNot { it == '.' || it == ',' }
        }
        binding.textInputEditText.keyListener = DigitsKeyListener.getInstance(availableSymbols)
    }

    /**
     * Overridden so that outside code cannot replace the internal focusChangeListener. The
     * listener passed in is only chained from it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        additionalFocusChangedListener = l
    }

    private fun setupInput() {
        binding.textInputEditText.run {
            // Both '.' and ',' are accepted here, so either can be typed as a separator; fill can
            // later narrow this through setWithDot.
            keyListener = DigitsKeyListener.getInstance("1234567890.,")
            addTextChangedListener(currencyTextWatcher)
            onFocusChangeListener = focusChangeListener
        }
    }

    /**
     * beforeInputText and beforeSelection are captured before each edit so that an input exceeding
     * the digit cap can be reverted exactly.
     */
    private var beforeInputText = ""
    private var beforeSelection = 0
    /**
     * Для корректной работы selection добавляем переменную currentSelection
     */
    private var currentSelection = 0
    /**
     * Для корректной работы selection добавляем переменную selectionShift
     */
    private var selectionShift = 0
    /**
     * Length of the last formatted number, recorded by getActualSelection and resetSelectionData.
     */
    private var oldFormattedStringLength = 1
    /**
     * TextWatcher, который форматирует введённую сумму и добавляет к ней знак валюты.
     */
    private val currencyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeInputText = binding.textInputEditText.text.toString()
            beforeSelection = binding.textInputEditText.selectionStart
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            currentSelection = binding.textInputEditText.selectionStart
        }

        override fun afterTextChanged(s: Editable?) {
            val str = s.toString()
            // A shorter text than before means a deletion. This controls whether a trailing
            // separator is restored.
            val isRemoving = str.length < beforeInputText.length
            // Deleting digits until only the postfix remains clears the field. That setText runs
            // the watcher again with an empty string, which reports "0" once more.
            if(str == limitPostfix) {
                onAmountChanged("0")
                binding.textInputEditText.setText("")
            } else if (str.isEmpty()) {
                onAmountChanged("0")
            } else if(str.isNotEmpty()) {
                val decimalSeparator = amountFormat.decimalFormatSymbols.decimalSeparator
                // Detects a backspace over the decimal separator. For example, "12,5 ₽" becoming
                // "125 ₽" matches because removing ',' from the previous text gives the new text.
                // Text starting with "0" is excluded.
                val isRemovingDecimalSeparator =
                    isRemoving && !str.startsWith("0") && str == beforeInputText.replace(decimalSeparator.toString(), "")
                var newStr = str.replace(decimalSeparator, '.')
                // For example, "1.2,3" becomes "1.2.3" after the replace, and then "12.3": only
                // the last dot survives.
                newStr = deleteRedundantSeparators(newStr)
                if(newStr.startsWith('.')) newStr = "0$newStr"
                newStr = newStr.getOnlyDigits()
                if(newStr.isEmpty()) {
                    binding.textInputEditText.setText("")
                    return
                }
                // Over the cap, the old text and caret are restored with the watcher detached so
                // the revert does not run this method again. The old amount is reported.
                if(newStr.length > digitsMaxCount) {
                    binding.textInputEditText.removeTextChangedListener(this)
                    binding.textInputEditText.setText(beforeInputText)
                    binding.textInputEditText.setSelection(beforeSelection)
                    binding.textInputEditText.addTextChangedListener(this)
                    onAmountChanged(beforeInputText.toAmount())
                    return
                }
                currentValue = newStr.toFloatOrNull()
                // With minAmount 100 and maxAmount 1000, typing 50 or 5000 sets the error. A -1
                // helper skips that bound, and an unparsable value counts as an error.
                isError = currentValue?.let { it < minAmount && minAmountHelper != -1  || it > maxAmount && maxAmountHelper != -1 } ?: true
                // The formatter drops a trailing dot, so "12." formats to "12" and the separator
                // is added back as "12,". After a deletion it is not restored, so "12,5"
                // backspaced to "12," shows "12".
                val isLastDotSymbol = newStr.last() == '.'
                // Окончание ".0" теряется при форматировании, поэтому запоминаем его
                val isLastTwoSymbolsNotDotAndZero = newStr.takeLast(2) == ".0"

                val amount = BigDecimal(newStr)
                // Formatting truncates to two fraction digits and inserts grouping spaces, e.g.
                // "1234.567" becomes "1 234,56".
                newStr = amountFormat.format(amount)
                // Если последний символ был ".", то возвращаем символ "."
                newStr = if(isLastDotSymbol && !isRemoving) {
                    "$newStr$decimalSeparator"
                } else if (isLastTwoSymbolsNotDotAndZero) {
                    "$newStr${decimalSeparator}0"
                } else {
                    newStr
                }
                // The caret is computed before the postfix is appended, so it stays within the
                // number part.
                val selection = newStr.getActualSelection(isRemovingDecimalSeparator)
                newStr = String.format(limitFormat, newStr)

                // The listener is detached so the programmatic setSpannableText and setSelection
                // do not re-enter afterTextChanged.
                binding.textInputEditText.removeTextChangedListener(this)

                setProperColorsDependingOnErrorStatus()
                // Only the substring from the postfix to the end gets the currency colour.
                binding.textInputEditText.setSpannableText(newStr, newStr.substring(newStr.indexOf(limitPostfix), newStr.length),
                    ForegroundColorSpan(context.getColor(R.color.amount_input_currency_text))
                )
                binding.textInputEditText.setSelection(selection)

                binding.textInputEditText.addTextChangedListener(this)
                onAmountChanged(newStr.toAmount())
            }
        }
    }

    /**
     * Called by the adapter callback wired in init. It updates the amount for Amount items,
     * scrolls to the chip, then notifies onSuggestionClick.
     */
    internal fun onSuggestionClick(item: SuggestionAdapterItem, position: Int) {
        if(item is SuggestionAdapterItem.Amount) {
            updateAmountWithSuggestion(item.value, needSummation)
        }
        scrollToSuggestion(position)
        onSuggestionClick?.invoke(item)
    }

    /**
     * With summation, "12.5" plus a chip of 100 gives "112.5", and "12" gives "112": the sum is
     * exact decimal arithmetic written in plain notation. setText runs the watcher to format the
     * result, and the caret then goes to the end.
     */
    private fun updateAmountWithSuggestion(amountSuggestion: Int, needSummation: Boolean) {
        val amount = if(needSummation) {
            val currentAmount = getAmount().toBigDecimalOrNull() ?: BigDecimal.ZERO
            currentAmount.add(BigDecimal(amountSuggestion)).toPlainString()
        } else amountSuggestion.toString()
        binding.textInputEditText.setText(amount)
        resetSelectionData()
    }

    /**
     * On blur with an error, a value not above maxAmount is replaced by minAmount. Otherwise,
     * including a null value (null == false is false), it is replaced by maxAmount. The setText
     * runs the watcher to format and recheck the value.
     */
    private val focusChangeListener = OnFocusChangeListener { v, hasFocus ->
        binding.textInputEditText.run {
            if(hasFocus.not() && isError) {
                if(currentValue?.let { it > maxAmount } == false)
                    setText(minAmount.toString())
                else setText(maxAmount.toString())
            }
        }
        // The scroll listener is attached only while the field has focus.
        if(isOnScrollChangeListenerEnabled) {
            if (hasFocus) addOnScrollChangeListener() else removeOnScrollChangeListener()
        }
        additionalFocusChangedListener?.onFocusChange(v, hasFocus)
        binding.textInputLayout.clearTextEndIconFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    /**
     * Метод, который выполняет скроллинг к элементу под заданным индексом.
     */
    fun scrollToSuggestion(index: Int) {
        (binding.chipsRecyclerView.layoutManager as LinearLayoutManager).apply {
            // Returns early when the chip at that index is not laid out.
            val selectedView = findViewByPosition(index) ?: return
            val selectedFirstPosition = findFirstCompletelyVisibleItemPosition()
            val selectedLastPosition = findLastCompletelyVisibleItemPosition()

            // Expects the first item decoration to be the GpbAmountChipsItemDecoration added in
            // init; without one the margin is 0.
            val itemDecorationHorizontal = binding.chipsRecyclerView
                .getItemDecorationAt(0) as GpbAmountChipsItemDecoration?
            val middleMarginHorizontal = itemDecorationHorizontal?.middleMarginHorizontal ?: 0

            // Scrolls only when the chip is not completely visible, and roughly centres it. With
            // width 360, chip width 80 and margin 8, the offset is 180 - 40 - 8 = 132.
            if (index < selectedFirstPosition || index > selectedLastPosition) {
                scrollToPositionWithOffset(
                    index,
                    (binding.chipsRecyclerView.run { width / 2 - selectedView.width / 2 - middleMarginHorizontal })
                )
            }
        }
    }

    private fun updateCurrency() {
        limitPostfix = " $currency"
        limitFormat = "%s$limitPostfix"
        val textView = binding.textInputEditText
        val selection = textView.selectionStart
        // Setting the same text again runs the watcher, which re-renders the number with the new
        // postfix. The caret position is then put back.
        textView.setText(textView.text)
        textView.setSelection(selection)
        setSuggestions(suggestions, needSummation)
    }

    /**
     * Keeps only the last '.', scanning from the end. Deletions happen at descending indices, so
     * the original indices still match the builder.
     */
    private fun deleteRedundantSeparators(str: String): String {
        var wasSeparator = false
        val string = StringBuilder(str)
        for(i in str.lastIndex downTo 0) {
            val char = str[i]
            if(char == '.') if(wasSeparator) string.deleteCharAt(i) else wasSeparator = true
        }
        return string.toString()
    }

    /**
     * Преобразует переданную строку из строки с сепараторами, настроенными под локаль, в строку суммы с точкой для разделения целой и дробной части
     */
    private fun String.toAmount(): String {
        val separator = amountFormat.decimalFormatSymbols.decimalSeparator
        // Swaps the locale separator for '.' and passes the result through getOnlyDigits; this is
        // the string given to onAmountChanged.
        val newStr = replace(separator, '.')
        return newStr.getOnlyDigits()
    }

    /**
     * Метод для заполнения поля ввода в соответствии с состоянием модели
     */
    fun fill(model: GpbAmountInputItem) {
        setWithDot(model.withDot)
        // Chips, hint, helper text, bounds and digit cap are set before the amount, so the watcher
        // pass triggered by setText checks against this model's values.
        setSuggestions(model.suggestions, model.needSummation)
        model.inputHint?.run {
            setHint(getString(context))
        }
        model.helperText?.run {
            setHelperText(this.getString(context))
        }

        // -1 turns off that bound's check and leaves the stored bound as it was.
        if(model.minAmount == -1) minAmountHelper = -1 else { minAmount = model.minAmount; minAmountHelper = minAmount }
        if(model.maxAmount == -1) maxAmountHelper = -1 else { maxAmount = model.maxAmount; maxAmountHelper = maxAmount }

        setDigitsMaxCount(model.digitsMaxCount)
        binding.textInputLayout.editText?.run {
            model.amount?.run {
                setText(this.toString())
            }
        }
    }

    /**
     * Необходимо для работы selection.
     */
    private fun String.getActualSelection(isRemovingDecimalSeparator: Boolean): Int {
        // Shift is the number of characters that getOnlyDigits removes, such as grouping spaces,
        // plus 1 when a separator was deleted. Going from "123" (shift 0) to "1 234" (shift 1)
        // with the caret at 4 moves the caret to 5, so it stays after the typed digit.
        val shift = length - getOnlyDigits().length + if (isRemovingDecimalSeparator) 1 else 0
        val selectionIndicator = if (shift > selectionShift) {
            1
        } else if (shift < selectionShift) {
            -1
        } else {
            0
        }
        oldFormattedStringLength = this.length
        selectionShift = shift
        var actualSelection = currentSelection + selectionIndicator
        // The result is clamped to the range from 0 to length. Reaching 0 resets the tracking so
        // the next edit starts fresh.
        if (actualSelection > 0) {
            actualSelection
        } else {
            actualSelection = 0
        }
        if (actualSelection == 0) {
            currentSelection = 0
            selectionShift = 0
        }
        if (actualSelection > length) {
            actualSelection = length
        }
        return actualSelection
    }

    private fun resetSelectionData() {
        // After a chip click, the caret goes to the end of the formatted number. The shift is
        // recomputed from that string so the next edit compares against the right baseline.
        val formattedString = getFormattedAmountWithoutCurrencyCharacter(binding.textInputEditText.text.toString())
        val oldLength = formattedString.length
        currentSelection = oldLength
        oldFormattedStringLength = oldLength
        binding.textInputEditText.setSelection(formattedString.length)
        val selectionShift = formattedString.length - formattedString.getOnlyDigits().length
        this.selectionShift = if (selectionShift == 0) 0 else selectionShift
    }

    private fun setProperColorsDependingOnErrorStatus() {
        // With the bounds still at their defaults, no state is changed. Otherwise the current
        // helper text is reused as error text or as helper text, which switches the layout state.
        if(minAmount == 0 && maxAmount == Integer.MAX_VALUE) {
            return
        }
        if(isError) {
            setErrorText(binding.textInputLayout.helperText?.toString() ?: "")
        } else {
            setHelperText(binding.textInputLayout.helperText?.toString() ?: "")
        }
    }

    /**
     * Same normalization as the watcher, but without the digit cap, the ".0" handling or the
     * postfix.
     */
    private fun getFormattedAmountWithoutCurrencyCharacter(str: String): String {
        val decimalSeparator = amountFormat.decimalFormatSymbols.decimalSeparator
        var newStr = str.replace(decimalSeparator, '.')
        newStr = deleteRedundantSeparators(newStr)
        if(newStr.startsWith('.')) newStr = "0$newStr"
        newStr = newStr.getOnlyDigits()
        val isLastDotSymbol = newStr.last() == '.'
        val bigDecimalStr = BigDecimal(newStr)
        newStr = amountFormat.format(bigDecimalStr)
        if(isLastDotSymbol) newStr = "$newStr$decimalSeparator"
        return newStr
    }

    private fun addOnScrollChangeListener() {
        binding.textInputEditText.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
    }

    private fun removeOnScrollChangeListener() {
        binding.textInputEditText.viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)
    }

    private val onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
        val hasFocus = binding.textInputEditText.hasFocus()
        // Acts only when the focused field is visible yet this view has no visible area on screen
        // (getGlobalVisibleRect returns false). Focus is then dropped and the keyboard hidden.
        if (binding.textInputEditText.visibility != View.VISIBLE || !hasFocus || getGlobalVisibleRect(Rect())) return@OnScrollChangedListener
        clearFocus()
        hideKeyboard()
    }

    // Выполняется после инициализации всех свойств, так как использует слушатели, объявленные выше
    init {
        // Styled attributes are read once and recycled at the end of init.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GpbAmountInput,
            0,
            0
        )
        binding.run {
            limitPostfix = " $currency"
            limitFormat = "%s$limitPostfix"
            // Chip clicks are routed to onSuggestionClick with their adapter position.
            suggestionsAdapter = GpbAmountInputChipsAdapter { item, position ->
                onSuggestionClick(item, position)
            }
            textInputEditText.setActionDoneClickListener {
                clearFocus()
                hideKeyboard()
                onDoneClickListener()
            }
            // setState and scrollToSuggestion cast to this layout manager and to this decoration.
            chipsRecyclerView.layoutManager = AmountLinearLayoutManager(context, RecyclerView.HORIZONTAL)
            chipsRecyclerView.addItemDecoration(GpbAmountChipsItemDecoration())
            chipsRecyclerView.adapter = suggestionsAdapter
        }
        setHint(a.getString(R.styleable.GpbAmountInput_inputHint))
        setHelperText(a.getString(R.styleable.GpbAmountInput_inputHelperText))
        setErrorText(a.getString(R.styleable.GpbAmountInput_inputErrorText))
        isOnScrollChangeListenerEnabled = a.getBoolean(R.styleable.GpbAmountInput_isOnScrollChangeListenerEnabled, false)
        // The pattern attribute can override the default. amountFormat is rebuilt below because
        // the property initializer used the default pattern.
        amountFormatPattern = a.getString(R.styleable.GpbAmountInput_amountPattern) ?: amountFormatPattern
        a.recycle()
        amountFormat = DecimalFormat(amountFormatPattern, dfSymbols).apply {
            roundingMode = RoundingMode.DOWN
        }
        // Runs last, so the watcher and focus listener are attached only after the final format
        // and attributes are in place.
        setupInput()
    }
}
