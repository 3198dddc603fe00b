/*
 * Shows the help questions screen: a toolbar, a title and a list of problem rows. Construction
 * links the toolbar's navigation button to the back intent and adds spacing between rows. Each
 * render sets the title and passes the items to a Recycler, which is given a DiffUtil callback for
 * comparing items. Row taps come back through ProblemItemRowCreator, which calls this view's
 * dispatch.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.databinding.FragmentQuestionsBinding
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore

private const val RECYCLER_VERTICAL_OFFSET_DP = 4

class QuestionsViewImpl(
    binding: () -> FragmentQuestionsBinding
) : BindingBackView<FragmentQuestionsBinding, QuestionsView.Model, QuestionsStore.Intent>(binding),
    QuestionsView {

    override val onBackPressedEvent: QuestionsStore.Intent = QuestionsStore.Intent.OnBackClicked

    private val viewBinding by unsafeLazy { binding() }

    /**
     * Built on first access, which happens in the first render. Its single row is registered under
     * problem_item_view, the value ProblemItem.getType returns, so every item binds through
     * ProblemItemRowCreator.
     */
    private val recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        Recycler(
            recyclerView = viewBinding.helpQuestionsRecyclerView,
            rows = RecyclerConfig().apply {
                row(
                    ProblemItemRowCreator(
                        resId = R.layout.problem_item_view,
                        questionsViewImpl = this@QuestionsViewImpl
                    )
                )
            }.rows,
            callback,
            null
        )
    }

    init {
        viewBinding.helpQuestionsToolbar.setNavigationOnClickListener {
            dispatchBackPressed()
        }
        // Both offsets get the same 4 dp, converted to pixels for the display density.
        viewBinding.helpQuestionsRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.dp2px(RECYCLER_VERTICAL_OFFSET_DP),
                context.dp2px(RECYCLER_VERTICAL_OFFSET_DP)
            )
        )
    }

    override fun render(binding: FragmentQuestionsBinding, model: QuestionsView.Model) {
        // A null title clears the text rather than keeping the previous one.
        viewBinding.helpQuestionsTitle.text = model.title?.getString(context)
        recycler.submitData(model.problemsItems)
    }
}
