/*
 * Drops text typed or pasted at the very start of a field when leading whitespace is not allowed,
 * judging by the replaced range in dest and the first inserted character. All other input passes
 * through untouched.
 */
package ru.renremex.gorodpay.coreui.view.input.inputfilter

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.isWhitespace

/**
 * Это класс фильтра ввода на основе интерфейса android.text.InputFilter.
 *
 * @property isSpaceAllowed Признак, разрешено ли вводить пробел в начало поля, true - да, false - нет.
 */
class AllowStartSpaceInputFilter(private val isSpaceAllowed: Boolean) : InputFilter {

    /**
     * Фильтрует вводимые в поле символы: если ввод пробела в начале строки в поле ввода запрещён, то
     * вводимые в начало поля пробелы отбрасываются.
     *
     * @param source Вводимый текст.
     * @param start Номер символа, с которого осуществляется ввод.
     * @param end Номер последнего вводимого символа.
     * @param dest Текущее состояние поля ввода.
     * @param dstart Начальный индекс диапазона, который заменяется новыми символами.
     * @param dend Конечный индекс диапазона, который заменяется новыми символами.
     * @return Новые символы, которые должны быть вставлены в dest. Пустая строка, когда ввод нужно
     * отклонить, или null, чтобы принять [source] без изменений.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var result: CharSequence? = null
        // Only edits whose replaced range ends at index 0 are checked, meaning insertions at the
        // start of the field; edits anywhere else always return null.
        if (dend == 0) {
            val inputIsEmpty =
                start == POSITION_START && end == POSITION_START && dstart == POSITION_START && dend == POSITION_START
            // Only the first inserted character is tested, so with spaces disallowed pasting " ab"
            // at the start rejects the whole chunk, while "a b" passes.
            if (isSpaceAllowed.not() && inputIsEmpty || isSpaceAllowed.not() && source[start].isWhitespace()) {
                result = EMPTY_CHARACTER
            }
        }
        
        return result
    }
}

private const val EMPTY_CHARACTER = ""

private const val POSITION_START = 0
