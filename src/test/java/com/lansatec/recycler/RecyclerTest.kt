/*
 * The list rules the screens rest on: a Recycler built with SimpleDiffUtilItemCallback tells its
 * adapter which rows changed, moved in or went away between two submitted lists.
 */
package com.lansatec.recycler

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecyclerTest {

    /**
     * The expected events rely on rows with the same id and a different title counting as changed,
     * and rows with a new id as new rows.
     */
    private data class Row(val id: Long, val title: String) : BaseListItem {
        /**
         * The type is the same layout id that row<...> registers below.
         */
        override val type: Int = android.R.layout.simple_list_item_1
        override val itemId: Long = id
    }

    private val events = mutableListOf<String>()

    /**
     * Records each adapter notification as "kind start+count", in the order received.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            events += "changed $positionStart+$itemCount"
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            events += "inserted $positionStart+$itemCount"
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            events += "removed $positionStart+$itemCount"
        }
    }

    private fun submit(recycler: Recycler, rows: List<BaseListItem>) {
        var done = false
        recycler.submitData(rows) { done = true }
        // the diff runs on a background thread and lands on the main looper
        val deadline = System.currentTimeMillis() + 5_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(true, done)
    }

    @Test
    fun simpleCallbackReportsOnlyTheRowsThatChanged() {
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        val recycler = Recycler.create(recyclerView, adapterDataObserver = observer) {
            row<TextView, Row>(android.R.layout.simple_list_item_1, { text = it.title })
        }
        submit(recycler, listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")))
        // Clearing the events leaves only the second diff's notifications.
        events.clear()

        // Old [1a, 2b, 3c] and new [1a, 2B, 4d]: row 3 at position 2 is removed, row 4 is inserted
        // at 2, and row 2 at position 1 has changed, which gives "removed 2+1", "inserted 2+1",
        // "changed 1+1".
        submit(recycler, listOf(Row(1, "a"), Row(2, "B"), Row(4, "d")))

        assertEquals(3, recyclerView.adapter!!.itemCount)
        assertEquals(listOf("removed 2+1", "inserted 2+1", "changed 1+1"), events)
    }

    @Test
    fun emptyListClearsTheRows() {
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        val recycler = Recycler.create(recyclerView) {
            row<TextView, Row>(android.R.layout.simple_list_item_1, { text = it.title })
        }
        submit(recycler, listOf(Row(1, "a")))
        // Submitting an empty list removes every row, leaving an item count of 0.
        submit(recycler, emptyList())
        assertEquals(0, recyclerView.adapter!!.itemCount)
    }
}
