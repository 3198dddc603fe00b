/*
 * Extension functions that attach a ClipboardMaskedTextChangedListener to an EditText, so every
 * edit is masked and reported as the extracted value plus a filled flag. addDateMaskedWatcher is a
 * preset over addMaskedWatcher with a fixed date mask.
 */
@file:JvmName("ClipboardMaskedTextChangedListenerKt")

package ru.renremex.gorodpay.coreui.view.listener

import android.widget.EditText
import com.redmadrobot.inputmask.model.Notation

/**
 * Установка маски для поля ввода, производящей валидацию значения
 * при изменении текста в поле.
 * @param format формат ввода
 * @param textChangedAction коллбек, вызываемый, когда значение текста изменилось
 * @param reversed флаг указывающий, что ввод циферок должен происходить справа
 */
fun EditText.addMaskedWatcher(
    format: String,
    additionalFormats: List<String> = emptyList(),
    textChangedAction: (String, Boolean) -> Unit,
    textPrepareAction: ((OnTextChangedArgs) -> OnTextChangedArgs)? = null,
    reversed: Boolean = false,
    customNotations: List<Notation> = emptyList(),
) {
    // Each call registers one more watcher and removes none, so repeated calls on the same field
    // stack listeners.
    addTextChangedListener(
        ClipboardMaskedTextChangedListener(
            textChangedAction = textChangedAction,
            textPrepareAction = textPrepareAction,
            format = format,
            additionalFormats = additionalFormats,
            field = this,
            reversed = reversed,
            customNotations = customNotations,
        )
    )
}

/**
 * Установка маски для поля ввода даты
 */
fun EditText.addDateMaskedWatcher(
    textChangedAction: (String, Boolean) -> Unit,
    textPrepareAction: ((OnTextChangedArgs) -> OnTextChangedArgs)? = null,
    reversed: Boolean = false
) {
    // The notation list supplies the 't' and 'z' characters that the date mask uses; no additional
    // formats are given, so that mask is the only one.
    addMaskedWatcher(
        format = CustomMasks.DATE_INPUT_MASK,
        textChangedAction = textChangedAction,
        textPrepareAction = textPrepareAction,
        reversed = reversed,
        customNotations = listOf(CustomMasks.zeroToOneNotation, CustomMasks.zeroToFreeNotation)
    )
}
