/*
 * Renders the choose-card-type screen from a model: a recycler shows header, message and add-card
 * rows from the model's items, and a loading indicator and the content group swap visibility on
 * the model's loading flag. The toolbar's navigation button and the system back both send the
 * store's back-pressed intent. The add-card row creator gets this view so its button taps can
 * dispatch intents through it. The binding lambda is called once, on first use, and that instance
 * is reused afterwards.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentChooseCardTypeBinding
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore

private const val RECYCLER_VERTICAL_OFFSET_DP = 16

internal class ChooseCardTypeViewImpl(
    binding: () -> FragmentChooseCardTypeBinding
) : BindingBackView<FragmentChooseCardTypeBinding, ChooseCardTypeView.Model, ChooseCardTypeStore.Intent>(binding),
    ChooseCardTypeView {

    /**
     * First read happens in init, so the lambda runs during construction and every later access
     * reuses that binding.
     */
    private val viewBinding by unsafeLazy { binding() }

    override val onBackPressedEvent: ChooseCardTypeStore.Intent.OnBackPressed =
        ChooseCardTypeStore.Intent.OnBackPressed

    /**
     * Built on the first render; each creator maps one item kind to its layout, and the add-card
     * creator keeps this view so taps reach dispatch.
     */
    private val recycler: Recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            row(HeaderTextRowCreator(R.layout.add_new_card_header))
            row(MessageTextRowCreator(R.layout.add_new_card_message_item))
            row(AddCardRowCreator(R.layout.add_new_card_item, this@ChooseCardTypeViewImpl))
        }
        Recycler(viewBinding.addCardRecycler, config.rows, callback, null)
    }

    init {
        with(viewBinding) {
            // The same dp value, converted to pixels for the device's density, is passed as both
            // decoration arguments.
            addCardRecycler.addItemDecoration(
                VerticalSpaceItemDecoration(
                    context.dp2px(RECYCLER_VERTICAL_OFFSET_DP),
                    context.dp2px(RECYCLER_VERTICAL_OFFSET_DP)
                )
            )

            addCardToolbar.setNavigationOnClickListener {
                dispatchBackPressed()
            }
        }
    }

    override fun render(binding: FragmentChooseCardTypeBinding, model: ChooseCardTypeView.Model) {
        recycler.submitData(model.items)

        // The two flags are always opposite, so exactly one of loading or content is visible for
        // any model.
        viewBinding.addCardLoading.isVisible = model.isLoading
        viewBinding.addCardContentGroup.isVisible = !model.isLoading
    }
}
