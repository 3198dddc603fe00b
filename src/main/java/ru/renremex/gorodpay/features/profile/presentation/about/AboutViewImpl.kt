/*
 * Renders the about screen: a toolbar, a subtitle and a list of about items shown through a lazily
 * built Recycler. The toolbar's navigation button and the system back press both send the
 * OnBackClicked intent. Each render writes the model's subtitle and submits its item list. Clicks
 * on rows come back through the row creator, which dispatches intents through this view.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentAboutBinding
import ru.renremex.gorodpay.features.profile.domain.about.AboutStore

class AboutViewImpl(
    binding: () -> FragmentAboutBinding,
) :
    BindingBackView<FragmentAboutBinding, AboutView.Model, AboutStore.Intent>(binding),
    AboutView {

    override val onBackPressedEvent: AboutStore.Intent.OnBackClicked = AboutStore.Intent.OnBackClicked

    /**
     * Resolved on first use, so the binding function is called only when init or render first
     * touches it.
     */
    private val viewBinding: FragmentAboutBinding by unsafeLazy(binding)

    /**
     * Built lazily on the first render with one row type; its creator holds this view so rows can
     * dispatch click intents.
     */
    private val aboutRecycler by unsafeLazy {
        Recycler(
            viewBinding.aboutRecyclerView,
            RecyclerConfig().apply {
                row(
                    AboutItemViewHolderCreator(
                        R.layout.item_about_view,
                        this@AboutViewImpl
                    )
                )
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    init {
        viewBinding.aboutToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        with(viewBinding.aboutRecyclerView) {
            // Adds a 16 dp gap between items, converted to pixels with the view's context; this
            // runs once in init, so the decoration is not added again on each render.
            addItemDecoration(VerticalSpaceItemDecoration(this@AboutViewImpl.context.dp2px(ABOUT_ITEM_BOTTOM_PADDING_DP)))
        }
    }

    override fun render(
        binding: FragmentAboutBinding,
        model: AboutView.Model,
    ) {
        binding.aboutSubtitle.text = model.subtitle.getString(context)
        // Passes the new list to the Recycler, which compares it with the previous list using the
        // simple diff callback.
        aboutRecycler.submitData(model.items)
    }
}

private const val ABOUT_ITEM_BOTTOM_PADDING_DP = 16
