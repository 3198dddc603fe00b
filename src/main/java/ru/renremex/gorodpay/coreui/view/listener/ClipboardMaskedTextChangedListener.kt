/*
 * Extends the input-mask library's text listener so callers receive only the extracted value and
 * whether the mask is filled, and may rewrite the raw change before masking. The constructor fixes
 * capacity-based affinity for choosing among the main and additional formats, and adapts the
 * library's value listener to textChangedAction. Each edit goes through onTextChanged, then
 * textPrepareAction, then the parent, which formats the field and reports back through that
 * adapter.
 */
package ru.renremex.gorodpay.coreui.view.listener

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.model.Notation

/**
 * Слушатель изменения текста с маской, производящий валидацию значения
 * при изменении текста в поле.
 * @param field поле, в которое устанавливается маска
 */
class ClipboardMaskedTextChangedListener(
    private val textChangedAction: (String, Boolean) -> Unit,
    private val textPrepareAction: ((OnTextChangedArgs) -> OnTextChangedArgs)?,
    format: String,
    additionalFormats: List<String>,
    field: EditText,
    reversed: Boolean,
    customNotations: List<Notation>,
) : MaskedTextChangedListener(
    format = format,
    affineFormats = additionalFormats,
    customNotations = customNotations,
    affinityCalculationStrategy = AffinityCalculationStrategy.CAPACITY,
    field = field,
    valueListener = object : MaskedTextChangedListener.ValueListener {
        /**
         * The formatted value and tail placeholder are dropped here.
         */
        override fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
            tailPlaceholder: String,
        ) = textChangedAction(extractedValue, maskFilled)
    },
) {

    init {
        setRightToLeft(reversed)
    }

    override fun onTextChanged(
        text: CharSequence,
        cursorPosition: Int,
        before: Int,
        count: Int
    ) {
        val args = OnTextChangedArgs(text, cursorPosition, before, count)
        // With no textPrepareAction the original arguments pass through unchanged.
        val newArgs = textPrepareAction?.invoke(args) ?: args
        super.onTextChanged(
            text = newArgs.text,
            cursorPosition = newArgs.cursorPosition,
            before = newArgs.before,
            count = newArgs.count
        )
    }
}
