/*
 * Drives the help screen as an MVI view, turning toolbar, support-message, retry, swipe-refresh
 * and row clicks into store intents and redrawing widget visibility from each model. The toolbar
 * and top padding are set once from the initial model at construction, while render handles
 * everything that changes later. List rows are ProblemItemView instances filled from ProblemItem
 * data.
 */
package ru.renremex.gorodpay.features.help.presentation.main

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.databinding.FragmentHelpBinding
import ru.renremex.gorodpay.features.help.domain.main.HelpScreenModel
import ru.renremex.gorodpay.features.help.domain.main.HelpStore
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItem
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItemView

/**
 * Spacing in dp added both above and below every list row, converted to pixels through the
 * context.
 */
private const val RECYCLER_VERTICAL_OFFSET_DP = 4

class HelpViewImpl(
    initialModel: HelpScreenModel,
    binding: () -> FragmentHelpBinding
) : BindingBackView<FragmentHelpBinding, HelpView.Model, HelpStore.Intent>(binding),
    HelpView {

    override val onBackPressedEvent: HelpStore.Intent.OnBackClicked = HelpStore.Intent.OnBackClicked

    private val viewBinding by unsafeLazy { binding.invoke() }

    private val resources by lazy { context.resources }

    /**
     * Built on first access, which is the first render's submitData call, and
     * SimpleDiffUtilItemCallback decides which rows changed between submissions. Only one row type
     * is registered, so every submitted item must be a ProblemItem or the cast below throws.
     */
    private val recycler: Recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.problem_item_view) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val problemItem = item as ProblemItem
                    (view as ProblemItemView).apply {
                        // Set on every bind, so a recycled view sends the title of the item it
                        // currently shows, resolved to a string only when clicked.
                        setThrottleClickListener {
                            dispatch(
                                HelpStore.Intent.OnQuestionThemeClicked(
                                    problemItem.title.getString(this@HelpViewImpl.context)
                                )
                            )
                        }
                        populate(problemItem)
                    }
                }

                // Rows need no cleanup, focus handling or partial updates, so payload-only changes
                // leave the view as it is.
                override fun clearItem(view: View) {
                }

                override fun focusItem(view: View) {
                }

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                }
            })
        }
        Recycler(viewBinding.helpRecyclerView, config.rows, callback, null)
    }

    init {
        viewBinding.apply {
            val isToolbarVisible = initialModel.isToolbarVisible
            // Without the toolbar, the root gets 16dp of top padding so the content does not start
            // at the top edge.
            root.setPadding(0, if (isToolbarVisible) 0 else 16.dp2px(), 0, 0)
            helpToolbarContainer.isVisible = isToolbarVisible

            helpToolbar.root.setNavigationOnClickListener { dispatchBackPressed() }

            helpActionMessage.setClickListener {
                dispatch(HelpStore.Intent.ShowSupportDialog)
            }
            helpEmptyView.setAction {
                dispatch(HelpStore.Intent.Retry)
            }

            helpRecyclerView.addItemDecoration(
                VerticalSpaceItemDecoration(
                    context.dp2px(RECYCLER_VERTICAL_OFFSET_DP),
                    context.dp2px(RECYCLER_VERTICAL_OFFSET_DP)
                )
            )

            helpSwipeRefreshContainer.apply {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener {
                    dispatch(HelpStore.Intent.Refresh)
                }
            }

        }
    }

    /**
     * Loading hides both the list and the swipe container, and an empty state hides the list and
     * action message in favour of the empty view. For example, isLoading false with a non-null
     * emptyState leaves only the empty view and the swipe container shown. isInvisible keeps the
     * hidden view's layout space, while isVisible removes it.
     */
    override fun render(binding: FragmentHelpBinding, model: HelpView.Model) {
        viewBinding.run {
            helpLoader.isVisible = model.isLoading
            helpRecyclerView.isVisible = !model.isLoading && model.emptyState == null
            helpActionMessage.isVisible = model.emptyState == null
        }
        binding.run {
            helpEmptyView.isInvisible = model.emptyState == null
            // The state is set only when present, so a hidden empty view keeps whatever state it
            // showed last.
            model.emptyState?.let(helpEmptyView::setState)
            helpSwipeRefreshContainer.run {
                isInvisible = model.isLoading
                isRefreshing = model.isRefreshing
                isEnabled = model.isRefreshEnabled
            }
        }
        // Items are submitted even while the list is hidden, so they are already in place when
        // loading ends.
        recycler.submitData(model.questionItems)
    }

}
