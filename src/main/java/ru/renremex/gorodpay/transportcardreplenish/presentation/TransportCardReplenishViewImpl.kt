/*
 * Connects the transport card top-up screen layout to an MVI store. Clicks on the toolbar,
 * navigation icon, payment buttons and calendar icon, along with edits to the amount, become Store
 * intents through dispatch. The render method writes each incoming Model back into the widgets.
 * The init block attaches every listener once and starts a collector, tied to the view's
 * lifecycle, that scrolls the amount field into view when the keyboard opens. Entered amounts are
 * turned into whole hundredths before they are dispatched.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout
import java.math.BigDecimal
import kotlin.math.abs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentTransportCardReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore

class TransportCardReplenishViewImpl(
    private val viewLifecycleOwner: LifecycleOwner,
    binding: () -> FragmentTransportCardReplenishBinding
) : BindingBackView<FragmentTransportCardReplenishBinding, TransportCardReplenishView.Model, TransportCardReplenishStore.Intent>(
    binding
), TransportCardReplenishView {

    /**
     * The base class's back handling and the toolbar navigation icon both send this single intent
     * object.
     */
    override val onBackPressedEvent: TransportCardReplenishStore.Intent.OnBackPressed =
        TransportCardReplenishStore.Intent.OnBackPressed

    /**
     * The binding is taken from the factory passed to the base class. The init block uses it
     * first, so the factory must already return a binding when this view is constructed.
     */
    private val viewBinding: FragmentTransportCardReplenishBinding by unsafeLazy(binding)

    // Shows the toolbar title only while the app bar is fully collapsed
    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener by unsafeLazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val offset = abs(verticalOffset)
            // The offset is compared after abs because the app bar reports upward scrolling as
            // negative values. For example, with totalScrollRange 300, a verticalOffset of -300
            // gives COLLAPSED and -120 gives IN_MOTION.
            val isCollapsed = when {
                offset >= appBarLayout.totalScrollRange -> CollapsingToolbarState.COLLAPSED
                offset <= 0 -> CollapsingToolbarState.EXPANDED
                else -> CollapsingToolbarState.IN_MOTION
            }
            // The title is either fully opaque or invisible, with no partial fade while the bar
            // moves.
            viewBinding.toolbarTitle.alpha = if (isCollapsed.isCollapsed()) 1.0f else 0.0f
        }
    }

    init {
        viewBinding.appbarLayout.addOnOffsetChangedListener(appBarOffsetListener)
        viewBinding.cardToolbarLayout.apply {
            setNavigationOnClickListener {
                dispatchBackPressed()
            }
            // Both menu ids are checked independently, and the listener returns false in every
            // case, so the click is reported as not consumed.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.view_action_info) {
                    dispatch(TransportCardReplenishStore.Intent.OnToolbarCardInfoClicked)
                }
                if (it.itemId == R.id.view_action_settings) {
                    dispatch(TransportCardReplenishStore.Intent.OnToolbarActionClicked)
                }
                return@setOnMenuItemClickListener false
            }
        }
        viewBinding.paymentLayout.apply {
            setPaymentButtonClickListener {
                dispatch(TransportCardReplenishStore.Intent.OnActionClicked)
            }
            sePaymentChooseTypeButtonClickListener {
                dispatch(TransportCardReplenishStore.Intent.OnPaymentChooseButtonClicked)
            }
        }
        viewBinding.sumInputLayout.onAmountChanged = {
            dispatchSumChanged(it)
        }
        viewBinding.dateInputLayout.apply {
            setEndIconOnClickListener {
                dispatch(TransportCardReplenishStore.Intent.OnCalendarClicked)
            }
            // The date field is never typed into; a date is requested only through the end icon's
            // OnCalendarClicked intent.
            setState(TextInputLayoutState.READ_ONLY)
        }
        // repeatOnLifecycle stops collecting below STARTED and restarts on return. collectLatest
        // cancels an unfinished handler when a newer keyboard state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewBinding.root.keyboardState.collectLatest { state ->
                    when (state) {
                        KeyboardState.Opened -> {
                            scrollToInput()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun render(binding: FragmentTransportCardReplenishBinding, model: TransportCardReplenishView.Model) {
        // The loading view and the content always have opposite visibility, both derived from the
        // same screenState.
        binding.loading.isVisible = !model.screenState.toIsAvailable()
        binding.contentLayout.isVisible = model.screenState.toIsAvailable()

        binding.toolbarTitle.text = model.toolbarTitle.getString(context)
        binding.cardInfoReplenishItemLayout.root.populate(model.transportCardItem)

        binding.cardAboutDescriptionLayout.isVisible = model.transportCardAbout != null
        binding.cardAboutDescriptionText.text = model.transportCardAbout?.getString(context)
        binding.tariffAboutDescriptionText.isVisible = model.tariffAbout != null
        binding.tariffAboutDescriptionText.text = model.tariffAbout?.getString(context)

        binding.sumInputLayout.apply {
            fill(model.sumInputItem)
            // A disabled amount field becomes READ_ONLY, and its error and helper texts are not
            // touched on this render. An enabled one gets a clear button and both texts from the
            // model.
            if (!model.isSumInputEnabled) {
                setState(TextInputLayoutState.READ_ONLY)
            } else {
                addClearTextButton()
                setErrorText(model.sumInputItemTextError?.getString(context))
                setHelperText(model.sumInputItemTextHelper?.getString(context))
            }
        }

        binding.dateInputLayout.apply {
            isVisible = model.isDateInputVisible
            if (!model.isDateInputEnabled) {
                // Disabling drops the calendar listener installed in init.
                setEndIconOnClickListener(null)
            }
            setError(model.dateInputItemTextError?.getString(context))
            setHelperText(model.dateInputItemTextHelper?.getString(context))
            hint = model.dateInputItemTextHint.getString(context)
            // The text is overwritten only when the model supplies one, so a null leaves the
            // field's current text in place.
            model.dateInputItemText?.getString(context)?.let {
                setText(it)
            }
        }

        binding.unusedBalanceLayout.isVisible = model.unusedBalanceText != null
        // Unlike the other texts, this one is resolved against resources rather than the context.
        binding.unusedBalance.text = model.unusedBalanceText?.getString(context.resources)

        binding.paymentLayout.populate(model.paymentTypeLayoutItem)
    }

    // Converts the entered amount to minor units (kopecks)
    private fun dispatchSumChanged(sum: String) {
        // A comma is replaced with a dot so BigDecimal can parse it, and toInt truncates the
        // scaled value. For example, "12,5" sends 1250, "0.019" sends 1, and empty text sends 0.
        val sumInt = when {
            sum.isNotEmpty() -> when {
                sum.contains(",") -> BigDecimal(sum.replace(",", "."))
                    .multiply(BigDecimal.valueOf(100))
                    .toInt()
                sum.contains(".") -> BigDecimal(sum)
                    .multiply(BigDecimal.valueOf(100))
                    .toInt()
                else -> BigDecimal(sum)
                    .multiply(BigDecimal.valueOf(100))
                    .toInt()
            }
            else -> 0
        }
        dispatch(TransportCardReplenishStore.Intent.OnSumChanged(sumInt))
    }

    private fun scrollToInput() {
        viewBinding.appbarLayout.apply {
            // The app bar collapses with animation before the scroll. The distance is the content
            // top plus the input's top inside the content; for example, 200 + 350 scrolls by 550
            // pixels.
            setExpanded(false, true)
        }
        val y = viewBinding.contentLayout.top + viewBinding.sumInputLayout.top
        viewBinding.contentLayout.smoothScrollBy(0, y)
    }
}
