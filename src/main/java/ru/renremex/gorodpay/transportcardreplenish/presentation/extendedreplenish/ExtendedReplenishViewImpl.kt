/*
 * Shows the extended transport-card replenish screen by turning user actions into
 * ExtendedReplenishStore intents and drawing each ExtendedReplenishView.Model it receives.
 * Toolbar, toggle-group, payment and button listeners are wired once in init and only dispatch
 * intents. render pushes model state back into the views: the tariff pager content, the selected
 * page, visibility flags, the toolbar title and the payment block. Two more listeners react to
 * layout changes. The app bar offset drives the alpha of the toolbar title, and an opening
 * keyboard scrolls the content to the pager.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lansatec.recycler.Pager
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.viewpagerutils.recalculatePageHeight
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentExtendedReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffListRowViewHolderCreator
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffTypesDiffUtilCallback
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffWalletRowViewHolderCreator

class ExtendedReplenishViewImpl(
    private val viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentExtendedReplenishBinding
) :
    BindingBackView<FragmentExtendedReplenishBinding, ExtendedReplenishView.Model, ExtendedReplenishStore.Intent>(
        binding
    ),
    ExtendedReplenishView {

    /**
     * Handed to the back-press handling of the base class, and also sent by the toolbar navigation
     * icon through dispatchBackPressed.
     */
    override val onBackPressedEvent: ExtendedReplenishStore.Intent.OnBackPressed
        get() = ExtendedReplenishStore.Intent.OnBackPressed
    private val viewBinding by unsafeLazy(binding)
    private val tariffTypesDiffUtilCallback = TariffTypesDiffUtilCallback()
    /**
     * Cleared only on a render where the model's tariff type already equals the pager's current
     * page, and that render switches pages without animation.
     */
    private var isFirstPageOpen = true
    /**
     * Built on first access, which happens in render. The wallet row reports typed sums as
     * OnSumInputChanged and the list row reports taps as OnTariffClicked.
     */
    private val tariffTypesPager by unsafeLazy {
        Pager(
            viewBinding.tabsViewPager,
            RecyclerConfig().apply {
                row(TariffWalletRowViewHolderCreator { sum ->
                    dispatch(ExtendedReplenishStore.Intent.OnSumInputChanged(sum))
                })
                row(TariffListRowViewHolderCreator { tariffId ->
                    dispatch(ExtendedReplenishStore.Intent.OnTariffClicked(tariffId))

                })
            }.rows,
            tariffTypesDiffUtilCallback,
            null
        )
    }

    private val appBarOffsetListener by unsafeLazy {
        AppBarLayout.OnOffsetChangedListener { appbar, offset ->
            val absOffset = abs(offset)
            // Example with totalScrollRange 200: offset -200 gives 200, which is COLLAPSED. Offset
            // 0 gives EXPANDED. Offset -50 gives IN_MOTION.
            val state = when {
                absOffset >= appbar.totalScrollRange -> CollapsingToolbarState.COLLAPSED
                absOffset <= 0 -> CollapsingToolbarState.EXPANDED
                else -> CollapsingToolbarState.IN_MOTION
            }
            // The toolbar title is shown only while the app bar is fully collapsed
            viewBinding.toolbarTitle.alpha = if (state.isCollapsed()) 1f else 0f
        }
    }

    init {
        with(viewBinding) {
            // Swiping is disabled, so the page changes only through setCurrentItem in render.
            tabsViewPager.isUserInputEnabled = false
            appbarLayout.addOnOffsetChangedListener(appBarOffsetListener)
            // The wallet button is checked before the listener below is registered, so this first
            // selection sends no intent.
            typesTariffToggleGroup.tryCheck(R.id.wallet_type_tariff_btn)
            // Each checked button id is turned into a tariff type and sent to the store. The
            // store's model then selects the pager page in render.
            typesTariffToggleGroup.addOnButtonCheckedListener { checkedId ->
                val type = getTariffTypeFromId(checkedId)
                dispatch(ExtendedReplenishStore.Intent.OnTariffTypeClicked(type))
            }
            cardToolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }
            cardToolbarLayout.setOnMenuItemClickListener {
                if (it.itemId == R.id.view_action_info) {
                    dispatch(ExtendedReplenishStore.Intent.OnToolbarCardInfoClicked)
                }
                if (it.itemId == R.id.view_action_settings) {
                    dispatch(ExtendedReplenishStore.Intent.OnToolbarActionClicked)
                }
                // Returning false reports the menu item as not consumed, even after an intent was
                // sent.
                false
            }
            paymentLayout.sePaymentChooseTypeButtonClickListener {
                dispatch(ExtendedReplenishStore.Intent.OnPaymentChooseButtonClicked)
            }
            paymentLayout.setPaymentButtonClickListener {
                dispatch(ExtendedReplenishStore.Intent.OnActionClicked)
            }
            showTariffsButton.setOnClickAction {
                dispatch(ExtendedReplenishStore.Intent.ShowTariffsClicked)
            }
            extendedReplenishEmptyState.setState(getEmptyStateModel())

            // Collection runs only while the view lifecycle is at least STARTED. It is cancelled
            // on stop and started again on the next start.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    root.keyboardState.collectLatest { keyboardState ->
                        if (keyboardState == KeyboardState.Opened) scrollToViewPagerTop()
                    }
                }
            }
        }
    }

    /**
     * Sends the tariff type to the store, then syncs the toggle group. Only Wallet and Unified
     * have a button, so any other type leaves the toggle unchanged.
     */
    fun openReplenishCard(type: TypedTariff.Type) {
        dispatch(ExtendedReplenishStore.Intent.OnTariffTypeClicked(type))
        when (type) {
            TypedTariff.Type.Wallet -> viewBinding.typesTariffToggleGroup.tryCheck(R.id.wallet_type_tariff_btn)
            TypedTariff.Type.Unified -> viewBinding.typesTariffToggleGroup.tryCheck(R.id.unified_type_tariff_btn)
            else -> Unit
        }
    }

    override fun render(binding: FragmentExtendedReplenishBinding, model: ExtendedReplenishView.Model) {
        tariffTypesPager.submitData(model.tariffTypesTabs)
        binding.currentTariff.root.isVisible = model.isCurrentTariffVisible
        // A null currentTariffInfo keeps whatever the current-tariff view last showed. Only its
        // visibility follows the flag above.
        model.currentTariffInfo?.let {
            binding.currentTariff.root.populate(it)
        }
        with(binding.troikaTransport) {
            icMetro.isVisible = model.isMetroVisible
            icMetroText.isVisible = model.isMetroVisible
        }

        binding.extendedReplenishEmptyState.isVisible = model.isPlaceholderVisible
        // The loader and the content are mutually exclusive, and both follow the same in-progress
        // check of screenState.
        binding.loading.isVisible = model.screenState.toIsInProgress()
        binding.contentLayout.isVisible = !model.screenState.toIsInProgress()

        with(binding.tabsViewPager) {
            // The page index is the ordinal of the tariff type. If the first model's type is
            // already the displayed page, that page is set without animation. Every other change
            // scrolls smoothly.
            if (isFirstPageOpen && model.currentTariffType.ordinal == currentItem) {
                isFirstPageOpen = false
                setCurrentItem(model.currentTariffType.ordinal, false)
            } else {
                setCurrentItem(model.currentTariffType.ordinal)
            }
            // Posted so the height of the page at that ordinal is recalculated after the current
            // pass, once the page change has been applied.
            post {
                this.recalculatePageHeight(model.currentTariffType.ordinal)
            }
        }
        // cardName is a resource-backed string, resolved with the view's context.
        binding.toolbarTitle.text = model.cardName.getString(context)
        binding.cardInfoReplenishItemLayout.root.populate(model.transportCardItem)
        binding.paymentLayout.populate(model.paymentTypeLayoutItem)
        // The payment block hides whenever the current-tariff card or the empty placeholder is
        // visible.
        binding.paymentLayout.isVisible = !model.isCurrentTariffVisible && !model.isPlaceholderVisible
        binding.showTariffsButton.isVisible = model.isShowTariffsButtonVisible
    }

    fun dispatchPaymentCardSelected(paymentData: PaymentData) {
        dispatch(ExtendedReplenishStore.Intent.OnCardChosen(paymentData))
    }

    private fun getEmptyStateModel(): EmptyErrorState {
        return EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.MEDIUM,
            title = ResourceString.Res(R.string.extended_replenish_empty_state_title),
            text = ResourceString.Res(R.string.extended_replenish_empty_state_subtitle),
            viewType = EmptyErrorStateType.LOCAL_LIST
        )
    }

    /**
     * Collapses the app bar with animation. It then scrolls contentLayout to the y position
     * contentLayout.top + tabsViewPager.top, so the pager comes into view above the keyboard.
     */
    private fun scrollToViewPagerTop() {
        viewBinding.appbarLayout.setExpanded(false, true)
        viewBinding.contentLayout.smoothScrollTo(
            0,
            viewBinding.contentLayout.top + viewBinding.tabsViewPager.top
        )
    }
}
