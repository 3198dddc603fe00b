/*
 * Rules of coreui's views that the screens rest on: ActionButton withholds its text and clicks
 * while in progress, the birth date field checks the date when focus moves, and the list
 * decorations give the last row and the row ends their own gaps.
 */
package ru.renremex.gorodpay.coreui

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.coreui.view.input.dateinput.GpbBirthDateInputLayout

/**
 * Robolectric lets these views be built and laid out for real. The themed context gives the
 * Material views the theme attributes they read.
 */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GorodPay)

    @Test
    fun actionButtonHoldsTextAndClicksBackWhileInProgress() {
        val action = ActionButton(context)
        // ActionButton inflates its own children, so the test reaches the inner button and the
        // progress bar by id.
        val button = action.findViewById<MaterialButton>(R.id.button)
        val progress = action.findViewById<View>(R.id.progress_bar)
        var clicks = 0
        action.setText("Оплатить")
        action.setOnClickAction { clicks++ }

        action.setState(ActionState.IN_PROGRESS)
        // Text set while in progress is kept but not shown. The button stays empty until the state
        // changes.
        action.setText("Купить")
        // A click during progress does not reach the action, so clicks stays 0.
        button.performClick()
        assertTrue(progress.isVisible)
        assertEquals("", button.text.toString())
        assertEquals(0, clicks)

        // Back in AVAILABLE, the button shows the last text set, "Купить", not "Оплатить", and
        // clicks pass through again.
        action.setState(ActionState.AVAILABLE)
        button.performClick()
        assertFalse(progress.isVisible)
        assertEquals("Купить", button.text.toString())
        assertEquals(1, clicks)

        action.setState(ActionState.NOT_AVAILABLE)
        // NOT_AVAILABLE disables the inner button itself.
        assertFalse(button.isEnabled)
    }

    @Test
    fun birthDateFieldShowsAnErrorOnlyForADateThatCannotBe() {
        val layout = GpbBirthDateInputLayout(context)
        val input = TextInputEditText(layout.context)
        // The field is added as a child, as the XML layout would give it.
        layout.addView(input)
        // what inflation does once the XML child is attached
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(layout)

        input.setText("31042000")
        input.onFocusChangeListener.onFocusChange(input, true)
        // 31 April does not exist, so the error is set. The check ran on gaining focus, as well as
        // on losing it.
        assertEquals(context.getString(R.string.birth_date_validation_error), layout.error.toString())

        input.setText("")
        input.setText("29022000")
        input.onFocusChangeListener.onFocusChange(input, false)
        // 29 February 2000 exists because 2000 is a leap year, so the earlier error is removed.
        assertNull(layout.error)
    }

    /**
     * Three 100×100 items in a view measured and laid out at 2000×2000 all fit, so every item is
     * an attached child with its decoration insets already computed.
     */
    private fun laidOut(orientation: Int, decoration: RecyclerView.ItemDecoration): RecyclerView =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, orientation, false)
            addItemDecoration(decoration)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Three items give a first, a middle and a last position for the decorations to
                // tell apart.
                override fun getItemCount() = 3
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(100, 100)
                    }) {}
            }
            measure(
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, 2000, 2000)
        }

    @Test
    fun decorationsGiveTheLastRowAndTheRowEndsTheirOwnGaps() {
        val vertical = laidOut(RecyclerView.VERTICAL, VerticalSpaceItemDecoration(24, 32))
        val bottoms = (0 until 3).map { vertical.layoutManager!!.getBottomDecorationHeight(vertical.getChildAt(it)) }
        // VerticalSpaceItemDecoration(24, 32) puts 24 below every row except the last, which gets
        // 32.
        assertEquals(listOf(24, 24, 32), bottoms)

        val horizontal = laidOut(RecyclerView.HORIZONTAL, HorizontalSpacingDecoration(6, 16))
        val sides = (0 until 3).map {
            val child = horizontal.getChildAt(it)
            horizontal.layoutManager!!.getLeftDecorationWidth(child) to horizontal.layoutManager!!.getRightDecorationWidth(child)
        }
        // HorizontalSpacingDecoration(6, 16) puts 16 on the outer side of the first and last items
        // and 6 before each other item. An item's right side is 0 unless it is the last.
        assertEquals(listOf(16 to 0, 6 to 0, 6 to 16), sides)
    }
}
