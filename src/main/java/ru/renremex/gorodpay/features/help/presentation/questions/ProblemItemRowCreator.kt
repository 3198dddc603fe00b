/*
 * Binds one ProblemItem to a ProblemItemView row in the help questions list. A tap on the row
 * becomes an OnQuestionClicked intent, dispatched through the owning QuestionsViewImpl. The item
 * and the view are cast directly, so this creator must only serve the problem_item_view layout,
 * whose root is a ProblemItemView.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItem
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItemView

class ProblemItemRowCreator(
    resId: Int,
    private val questionsViewImpl: QuestionsViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(resId) {
    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        val problemItem = item as ProblemItem
        val problemItemView = view as ProblemItemView
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows. The title is resolved to a string at tap time, using the screen's
        // context.
        problemItemView.setThrottleClickListener {
            questionsViewImpl.dispatch(
                QuestionsStore.Intent.OnQuestionClicked(
                    problemItem.title.getString(questionsViewImpl.context)
                )
            )
        }
        problemItemView.populate(problemItem)
    }

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {

    }

    override fun clearItem(view: View) {

    }

    override fun focusItem(view: View) {

    }
}
