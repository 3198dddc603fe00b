/*
 * Binds the e-card replenish screen to its store. Taps on the toolbar, the tariff-type toggle, the
 * wallet sum input, ticket rows and the payment layout become store intents, and render writes
 * each model back into the views. The constructor wires every listener once. It also starts a
 * keyboard collector tied to the view lifecycle, which scrolls to the sum input whenever the
 * keyboard opens. render switches between the tariff content pages, animating only after the first
 * render, and toggles the available and unavailable blocks for the wallet and for tickets.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.EcartaTariffItem
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.EcartaTariffItemView

/**
 * The binding provider goes both to the base view and to the lazy viewBinding here.
 * viewLifecycleOwner scopes the keyboard collector started in init.
 */
class EcartaReplenishViewImpl(
    private val viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentEcartaReplenishBinding,
) : BindingBackView<FragmentEcartaReplenishBinding, EcartaReplenishView.Model, EcartaReplenishStore.Intent>(binding),
    EcartaReplenishView {

    /**
     * The first read happens in init, so the provider is invoked during construction and must
     * already return a binding then.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent = EcartaReplenishStore.Intent.OnBackPressed

    // Shows the toolbar title only while the app bar is fully collapsed
    private val appBarOffsetListener by unsafeLazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewBinding.toolbarTitle.alpha = abs(verticalOffset)
                .let {
                    // With a totalScrollRange of 300, an offset of -300 gives 300, which is
                    // COLLAPSED and alpha 1. An offset of -150 gives IN_MOTION and alpha 0, and an
                    // offset of 0 gives EXPANDED and alpha 0.
                    if (it >= appBarLayout.totalScrollRange) {
                        CollapsingToolbarState.COLLAPSED
                    } else if (it <= 0) {
                        CollapsingToolbarState.EXPANDED
                    } else {
                        CollapsingToolbarState.IN_MOTION
                    }
                }
                .let { if (it.isCollapsed()) 1f else 0f }
        }
    }

    /**
     * Built on first use, which is the first render. Each row casts its item to EcartaTariffItem
     * and its view to EcartaTariffItemView, so any other item type in the submitted list fails
     * with a ClassCastException.
     */
    private val ticketsRecycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_ecarta_tariff) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val tariffItem = item as EcartaTariffItem
                val tariffView = view as EcartaTariffItemView
                // The listener is replaced on every populate, so a recycled row dispatches the
                // tariff id of the item currently bound to it.
                tariffView.setOnClickListener {
                    dispatch(EcartaReplenishStore.Intent.OnTicketClicked(tariffItem.tariffId))
                }
                tariffView.populate(tariffItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        Recycler(viewBinding.ticketsRecyclerView, config.rows, callback, null)
    }

    /**
     * All four slide animations are loaded once at construction and reused by switchContent for
     * every tab change.
     */
    private val slideInLeftAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.slide_in_left,
    )

    private val slideInRightAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.slide_in_right,
    )

    private val slideOutLeftAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.slide_out_left,
    )

    private val slideOutRightAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.slide_out_right,
    )

    /**
     * Stays true until the end of the first render, so the initially selected page is shown
     * without a slide.
     */
    private var firstRender = true

    init {
        with(viewBinding) {
            with(cardToolbarLayout) {
                setNavigationOnClickListener { dispatchBackPressed() }
                // Dispatches an intent for the info and settings ids only. Any other id dispatches
                // nothing, and every click returns false.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.view_action_info) {
                        dispatch(EcartaReplenishStore.Intent.OnToolbarCardInfoClicked)
                    }
                    if (it.itemId == R.id.view_action_settings) {
                        dispatch(EcartaReplenishStore.Intent.OnToolbarActionClicked)
                    }
                    false
                }
            }

            appbarLayout.addOnOffsetChangedListener(appBarOffsetListener)

            // Every checked change is mapped to a tariff type and dispatched. The store, not this
            // listener, decides the shown page, which render applies.
            typesTariffToggleGroup.addOnButtonCheckedListener { checkedId ->
                val type = getTariffTypeFromTabButtonId(checkedId)
                dispatch(EcartaReplenishStore.Intent.OnTariffTypeClicked(type))
            }

            tarrifWalletItem.root.setOnSumChanged { sum ->
                dispatch(EcartaReplenishStore.Intent.OnSumInputChanged(sum))
            }

            // With no item animator, submitted list diffs update rows in place without default
            // change animations.
            ticketsRecyclerView.itemAnimator = null
            ticketsRecyclerView.addItemDecoration(
                VerticalSpaceItemDecoration(context.dp2px(12)),
            )

            paymentLayout.setPaymentButtonClickListener {
                dispatch(EcartaReplenishStore.Intent.OnActionClicked)
            }

            paymentLayout.sePaymentChooseTypeButtonClickListener {
                dispatch(EcartaReplenishStore.Intent.OnPaymentTypeButtonClicked)
            }

            // repeatOnLifecycle restarts collection on each STARTED and cancels it on stop.
            // collectLatest drops unfinished handling when a newer state arrives, and only Opened
            // triggers a scroll.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    root.keyboardState.collectLatest {
                        when (it) {
                            KeyboardState.Opened -> {
                                scrollToInput()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * firstRender is cleared as the last step, so the switchContent call in the very first render
     * still sees it as true.
     */
    override fun render(binding: FragmentEcartaReplenishBinding, model: EcartaReplenishView.Model) {
        with(binding) {
            toolbarTitle.text = model.cardInfo.name.getString(context)
            cardInfoReplenishItemLayout.root.populate(model.cardInfo)
            typesTariffToggleGroup.tryCheck(getTabButtonIdFromTariffType(model.selectedTariffType))
            switchContent(
                tabIndex = getTabIndexFromTariffType(model.selectedTariffType),
                needAnimation = !firstRender,
            )
            // walletAvailable drives four views together. The wallet item is still populated and
            // given its error hint while hidden, so it holds current data when shown.
            tarrifWalletItem.root.isVisible = model.walletAvailable
            transportInfo.root.isVisible = model.walletAvailable
            walletWarning.isVisible = model.walletAvailable
            walletUnavailable.isVisible = !model.walletAvailable
            tarrifWalletItem.root.populate(model.tariffWalletItem)
            tarrifWalletItem.root.setSumInputHintError(model.tariffWalletItem.sumInputErrorText)

            ticketWarning.isVisible = model.ticketsAvailable
            ticketsRecyclerView.isVisible = model.ticketsAvailable
            ticketUnavailable.isVisible = !model.ticketsAvailable
            // The ticket list is submitted even when ticketsAvailable is false and the list is
            // hidden.
            ticketsRecycler.submitData(model.ecartaTariffItems)
            paymentLayout.populate(model.paymentTypeLayoutItem)
            firstRender = false
        }
    }

    /**
     * Collapses the app bar with animation, then smooth-scrolls contentLayout to the top of the
     * wallet item, measured relative to its parent.
     */
    internal fun scrollToInput() {
        viewBinding.appbarLayout.setExpanded(false, true)
        viewBinding.contentLayout.smoothScrollTo(0, viewBinding.tarrifWalletItem.root.top)
    }

    /**
     * If displayedChild is 0 and tabIndex is 1, the new page slides in from the right and the old
     * one slides out to the left. With animation on and an equal index, nothing is touched, so
     * repeated renders do not replay a slide.
     */
    private fun FragmentEcartaReplenishBinding.switchContent(tabIndex: Int, needAnimation: Boolean) {
        if (!needAnimation) {
            // Animations are cleared before the jump, so the previously set slide pair is not
            // played for a non-animated switch.
            contentSwitcher.inAnimation = null
            contentSwitcher.outAnimation = null
            contentSwitcher.displayedChild = tabIndex
        } else if (tabIndex > contentSwitcher.displayedChild) {
            contentSwitcher.inAnimation = slideInRightAnimation
            contentSwitcher.outAnimation = slideOutLeftAnimation
            contentSwitcher.displayedChild = tabIndex
        } else if (tabIndex < contentSwitcher.displayedChild) {
            contentSwitcher.inAnimation = slideInLeftAnimation
            contentSwitcher.outAnimation = slideOutRightAnimation
            contentSwitcher.displayedChild = tabIndex
        }
    }

    /**
     * Forwards a payment card chosen outside this view to the store as an OnPaymentCardSelected
     * intent.
     */
    fun dispatchPaymentCardSelected(paymentData: PaymentData) {
        dispatch(EcartaReplenishStore.Intent.OnPaymentCardSelected(paymentData))
    }
}
