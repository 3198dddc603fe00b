/*
 * Stand-in for the input-mask library (not served), written from its callers in coreui: a text
 * watcher that keeps an EditText formatted by a mask (the primary format or the affine format that
 * fits the text best) and reports each change to a ValueListener.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

open class MaskedTextChangedListener(
    private val format: String,
    private val affineFormats: List<String>,
    private val customNotations: List<Notation>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val field: EditText,
    private val valueListener: ValueListener?,
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
            tailPlaceholder: String,
        )
    }

    private var rightToLeft = false

    // The result of the last change, written back to the field in afterTextChanged
    private var pending: Mask.Result? = null

    // Set while this listener writes the field, so its own edit is not masked again
    private var selfEdit = false

    /**
     * Right to left, the text fills the mask from its end (amounts: "12345" in "[000] [000]"
     * becomes "12 345").
     */
    fun setRightToLeft(rightToLeft: Boolean) {
        this.rightToLeft = rightToLeft
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * A deletion keeps the caret where the characters went and adds no literals; typing moves the
     * caret past what was typed and the literals that follow it (right to left none are added:
     * they would come before the text).
     */
    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        if (selfEdit) return
        val deletion = before > 0 && count == 0
        val caretString = CaretString(
            string = text.toString(),
            caretPosition = if (deletion) cursorPosition else cursorPosition + count,
            caretGravity = CaretString.CaretGravity.FORWARD(autocomplete = !deletion && !rightToLeft),
        )
        pending = applyMask(pickMask(caretString), caretString)
    }

    override fun afterTextChanged(edit: Editable?) {
        val result = pending ?: return
        pending = null
        val formatted = result.formattedText.string
        if (edit != null && edit.toString() != formatted) {
            selfEdit = true
            try {
                edit.replace(0, edit.length, formatted)
            } finally {
                selfEdit = false
            }
        }
        field.setSelection(result.formattedText.caretPosition.coerceIn(0, field.text.length))
        valueListener?.onTextChanged(
            result.complete,
            result.extractedValue,
            formatted,
            result.tailPlaceholder,
        )
    }

    // The highest affinity wins; on a tie the format listed first (the primary one).
    private fun pickMask(text: CaretString): Mask {
        val masks = (listOf(format) + affineFormats).map { Mask.getOrCreate(it, customNotations) }
        return masks.maxByOrNull { affinityCalculationStrategy.calculateAffinity(it, text) } ?: masks.first()
    }

    private fun applyMask(mask: Mask, text: CaretString): Mask.Result {
        if (!rightToLeft) return mask.apply(text)
        val result = mask.reversedMask().apply(text.reversed())
        return Mask.Result(
            formattedText = result.formattedText.reversed(),
            extractedValue = result.extractedValue.reversed(),
            complete = result.complete,
            tailPlaceholder = result.tailPlaceholder.reversed(),
        )
    }
}
