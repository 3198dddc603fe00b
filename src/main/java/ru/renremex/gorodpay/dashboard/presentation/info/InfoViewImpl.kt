/*
 * Displays an info screen as a list of header, info and button rows and turns user taps into
 * InfoStore intents. Each model passed to render hands its item list to the Recycler, which
 * matches each item class to a layout and view that populates it. Taps on row actions, clickable
 * text, the button and the toolbar navigation all leave through dispatch, so no screen state is
 * kept here beyond the recycler itself.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentInfoBinding
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore
import ru.renremex.gorodpay.dashboard.presentation.view.ButtonListItemView
import ru.renremex.gorodpay.dashboard.presentation.view.InfoHeaderListItemView
import ru.renremex.gorodpay.dashboard.presentation.view.InfoItemView
import ru.renremex.gorodpay.dashboard.presentation.view.items.ButtonListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.InfoHeaderListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.InfoItem

class InfoViewImpl(
    binding: () -> FragmentInfoBinding
) : BindingBackView<FragmentInfoBinding, InfoView.Model, InfoStore.Intent>(binding), InfoView {

    private val viewBinding: FragmentInfoBinding by unsafeLazy(binding)

    /**
     * Toolbar navigation reuses this same intent, so both back paths reach the store identically.
     */
    override val onBackPressedEvent: InfoStore.Intent.OnBackPressed = InfoStore.Intent.OnBackPressed

    private val itemsRecycler by unsafeLazy {
        Recycler(
            viewBinding.cardInfoRecycler,
            RecyclerConfig().apply {
                row<InfoHeaderListItemView, InfoHeaderListItem>(R.layout.item_info_header, { item ->
                        val view = this
                        view.populate(item)
                })

                // Listeners are reset on every bind so a reused view never fires the intent of
                // the item it showed before; a null intent makes that tap do nothing.
                row<InfoItemView, InfoItem>(R.layout.item_info_view, { item ->
                        val view = this
                        view.setOnActionClicked {
                            item.actionIntent?.let(::dispatch)
                        }
                        view.setOnClickableTextClicked {
                            item.descriptionClickableTextIntent?.let(::dispatch)
                        }
                        view.populate(item)
                })

                row<ButtonListItemView, ButtonListItem>(R.layout.item_info_button, { item ->
                        val view = this
                        view.setOnButtonClicked {
                            dispatch(InfoStore.Intent.OnMainButtonClick)
                        }
                        view.populate(item)
                })
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    init {
        // Runs at construction, so the binding lambda must already yield a usable binding then.
        viewBinding.cardInfoToolbar.setNavigationOnClickListener {
            dispatch(onBackPressedEvent)
        }
    }

    override fun render(binding: FragmentInfoBinding, model: InfoView.Model) {
        // The binding argument is unused; the whole list is resubmitted from model.listItems.
        itemsRecycler.submitData(model.listItems)
    }
}
