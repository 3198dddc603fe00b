/*
 * Phone number field that keeps its text in the "+7 xxx xxx-xx-xx" shape with a Decoro mask
 * watcher. The watcher is built once in init and attached to the inner EditText after inflation
 * has finished. A focus listener puts "+7" into an empty field when it gains focus. When focus
 * leaves and nothing beyond that prefix was typed, the listener empties the field again. It then
 * forwards the event to the inherited clear-icon listener.
 */
package ru.renremex.gorodpay.coreui.view.input.phoneinput

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Это класс-наследник [GpbInputLayout], основное предназначение которого является реализация
 * текстового поля ввода номера телефона, имеющего маску формата +7 xxx xxx-xx-xx.
 */
class GpbPhoneInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GpbInputLayout(context, attrs) {

    private val watcher: MaskFormatWatcher

    init {
        setHint(R.string.phone_text_field_phone)

        // A terminated mask accepts no characters past its last slot, and forbidding input when
        // filled stops typing once all ten digits are in.
        watcher = MaskFormatWatcher(
            MaskImpl.createTerminated(
                GPB_RUS_PHONE_NUMBER
            ).apply { isForbidInputWhenFilled = true }
        )
    }

    /**
     * Коллбэк, вызываемый при завершении раздувания View и созданий её дочерних Views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setupEditText()
    }

    /**
     * Данная реализация обрабатывает получение и потерю фокуса базовым текстовым полем
     * ввода, устанавливая правила обработки ввода/удаления значений в данное поле и в
     * сам [GpbPhoneInputLayout] (для работы с Decoro используем специальный [MaskFormatWatcher]).
     */
    private fun setupEditText() {
        editText?.run {
            inputType = InputType.TYPE_CLASS_PHONE

            watcher.installOn(this)

            // Setting this listener replaces any listener already on the EditText, so the
            // clear-icon listener has to be called by hand at the end.
            setOnFocusChangeListener { v, hasFocus ->
                fun clearForm() {
                    // The watcher is detached while the text is cleared so the mask does not
                    // handle that change, then reattached so later typing is formatted again.
                    removeTextChangedListener(watcher)
                    this@GpbPhoneInputLayout.setText("")
                    watcher.installOn(this)
                }

                val inputIsEmpty = this@GpbPhoneInputLayout.text.isEmpty()

                if (inputIsEmpty && hasFocus) {
                    this@GpbPhoneInputLayout.setText(PREFIX)
                } else if (this@GpbPhoneInputLayout.text.trim() == PREFIX) {
                    if (hasFocus.not()) {
                        clearForm()
                    }
                }

                clearTextEndIconFocusChangeListener?.onFocusChange(
                    v,
                    hasFocus
                )
            }
        }
    }
}

private const val PREFIX = "+7"

// 14779 - тег, которым помечаются декоративные слоты маски
private val GPB_RUS_PHONE_NUMBER = arrayOf(
    PredefinedSlots.hardcodedSlot('+'),
    PredefinedSlots.hardcodedSlot('7'),
    PredefinedSlots.hardcodedSlot(' ').withTags(14779),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot(' ').withTags(14779),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot('-').withTags(14779),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot('-').withTags(14779),
    PredefinedSlots.digit(),
    PredefinedSlots.digit()
)
