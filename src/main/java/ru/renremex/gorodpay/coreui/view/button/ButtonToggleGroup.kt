/*
 * A LinearLayout that accepts only MaterialButtons and keeps exactly one of them checked, like a
 * radio group. Each added button is made checkable and single-line, and a shared
 * CheckedStateTracker observes it. A tap on an unchecked button goes tracker → tryCheck → check,
 * which notifies the listener, checks that button, unchecks the rest and records checkedButtonId.
 * The checked button is made non-clickable so a second tap cannot uncheck it.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.IdRes

import com.google.android.material.button.MaterialButton

/**
 * Контейнер, в котором можно добавлять типа MaterialButton.
 * Для MaterialButton проставляются ListenerCheckedChange. Создать контейнер можно в xml.
 *
 * Пример использования в xml:
 * <ru.renremex.gorodpay.coreui.view.button.ButtonToggleGroup
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content">
 * <com.google.android.material.button.MaterialButton/>
 * <com.google.android.material.button.MaterialButton/>
 * <com.google.android.material.button.MaterialButton/>
 * </ru.renremex.gorodpay.coreui.view.button.ButtonToggleGroup>
 *
 *
 * Открытые методы:
 *  addOnButtonCheckedListener: задаёт слушатель внутри котрого вернётся id его зачекал
 *  например
 *  buttonContainerToggle.addOnButtonCheckedListener { checkId ->
 *      // обработка выбранного id
 *  }
 *
 *
 * Создаёт A simple LinearLayout to use for toggle buttons.
 */

class ButtonToggleGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Слушатель где возвращается id кликнутой кнопки
     */
    private var onCheckedListener: ((checkId: Int) -> Unit)? = null

    /**
     * Последняя задекрированная кнпока
     */
    private var checkedButtonId: Int = -1

    /**
     * Ids of added buttons in insertion order; the first entry is the one checked on each add.
     */
    private var buttonsIds: MutableList<Int> = mutableListOf()

    private val checkedStateTracker = CheckedStateTracker()

    /**
     * Внутри invoke вернётся id последний нажатой кнопки
     */
    fun addOnButtonCheckedListener(onCheck: (checkId: Int) -> Unit) {
        this.onCheckedListener = onCheck
    }

    override fun addView(
        childView: View,
        index: Int,
        params: ViewGroup.LayoutParams?
    ) {
        if (childView is MaterialButton) {
            super.addView(childView, index, params)
            childView.setUpButton()
            // Every add re-checks the first button, not the new one, so with buttons A then B, A
            // stays checked and B is unchecked and clickable.
            setFirstButtonChecked(childView.id)
        } else {
            Log.e(
                this::class.java.simpleName,
                "Вы можете добавлять только MaterialButton"
            )
        }
    }


    /**
     * Выставляем первую кнопку чекнутой.
     */
    private fun setFirstButtonChecked(id: Int) {

        buttonsIds.add(id)

        // декрируем первую
        setCheckedStateForView(checkedId = buttonsIds.first())


    }

    private fun MaterialButton.setUpButton() {

        // выставляем айдишник если его нет, иначе не сможем отличать нажатые кнопки
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }

        // ограничиваем число строк
        maxLines = 1

        ellipsize = TextUtils.TruncateAt.END

        isCheckable = true

        // добавляем обработчик нажатий
        addOnCheckedChangeListener(checkedStateTracker)
    }

    fun tryCheck(id: Int) {
        // The listener fires only when the id changes, whether from a tap or a direct tryCheck
        // call.
        if (id == checkedButtonId) return

        check(id)
    }

    private fun check(checkedId: Int) {

        // Вызываем слушатель
        onCheckedListener?.invoke(checkedId)

        // Выставляем чекнутое состояние для вью
        setCheckedStateForView(checkedId)

        invalidate()
    }

    /**
     * Выставляем чекнутое состояние дл явью по Id
     */
    private fun setCheckedStateForView(@IdRes checkedId: Int) {
        val viewToCheck: View = findViewById(checkedId)

        // If the id resolves to a view that is not a MaterialButton, nothing changes and
        // checkedButtonId keeps its old value.
        if (viewToCheck is MaterialButton) {

            // отчекиваем кнопку по клику
            viewToCheck.isChecked = true

            // Non-clickable so tapping the checked button again cannot toggle it off; the others
            // are made clickable again below.
            viewToCheck.isClickable = false

            // отменяем чек для последней зачекаенной кнопки
            buttonsIds.forEach {

                // отменяем чек на остальных кнопках
                if (it != checkedId) {
                    findViewById<MaterialButton>(it).apply {

                        isChecked = false
                        isClickable = true
                    }
                }
            }

            checkedButtonId = checkedId // сохраняем новую задекированную кнопку
        }
    }

    override fun onViewRemoved(view: View) {
        // Only MaterialButtons are ever added, so removed children are treated as buttons; the id
        // is dropped and the tracker detached before the base removal runs.
        val materialButton = view as MaterialButton

        // удаляем id
        buttonsIds.remove(materialButton.id)

        // удаляем небходимость отслеживать чекнутые кнопки
        materialButton.removeOnCheckedChangeListener(checkedStateTracker)

        super.onViewRemoved(view)
    }


    inner class CheckedStateTracker : MaterialButton.OnCheckedChangeListener {
        /**
         * isChecked is ignored. A click on B while A is checked calls tryCheck(B); unchecking A
         * then calls tryCheck(A), which returns because checkedButtonId is still A.
         */
        override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {

            // Обрабатываем нажатие на другую кнопку, генерация checkId
            tryCheck(button.id)

            invalidate()
        }
    }


}
