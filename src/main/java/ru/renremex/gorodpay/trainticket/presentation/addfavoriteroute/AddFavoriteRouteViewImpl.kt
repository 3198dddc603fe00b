/*
 * Connects the add-favourite-route screen to its store in two directions: the init block wires
 * widget listeners that dispatch intents, and render redraws the station labels, their colours,
 * the keyboard focus and the button state from each Model. Listeners and render share one flag
 * that render sets and the arrows listener reads to decide whether a swap is allowed. Before the
 * first render the flag is false, so the arrows already respond then.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentAddFavoriteRouteBinding
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType

class AddFavoriteRouteViewImpl(
    binding: () -> FragmentAddFavoriteRouteBinding
) : BindingBackView<FragmentAddFavoriteRouteBinding, AddFavoriteRouteView.Model,
        AddFavoriteRouteStore.Intent>(
    binding
), AddFavoriteRouteView {

    /**
     * Holds fromTo.isEmpty() from the latest render, and while it is true, taps on the arrows
     * neither animate nor dispatch OnRotatePressed.
     */
    private var isEmptyFromToModel = false

    override val onBackPressedEvent = AddFavoriteRouteStore.Intent.OnBackPressed

    /**
     * Resolves the binding once, on first use, through the supplied factory; only the init
     * listeners use it, while render gets its binding as a parameter.
     */
    private val viewBinding by unsafeLazy(binding)

    init {
        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.fromPoint.setOnClickListener {
            dispatch(AddFavoriteRouteStore.Intent.OnSearchStationPressed(FromToType.FROM))
        }
        viewBinding.toPoint.setOnClickListener {
            dispatch(AddFavoriteRouteStore.Intent.OnSearchStationPressed(FromToType.TO))
        }
        viewBinding.arrows.setOnClickListener {
            // The fade starts before the intent is dispatched, so the labels fade in while the
            // store swaps the stations and a later render writes the swapped text.
            if (isEmptyFromToModel.not()) {
                rotateAnimation(viewBinding)
                dispatch(AddFavoriteRouteStore.Intent.OnRotatePressed)
            }
        }
        viewBinding.addFavoriteRouteButton.setOnClickAction {
            dispatch(AddFavoriteRouteStore.Intent.OnAddFavoriteRouteClicked)
        }
        viewBinding.routeDescription.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Sends the whole current text after every edit, so each keystroke yields one
                // OnRouteNameUpdate carrying the full name rather than a change.
                override fun afterTextChanged(s: Editable?) {
                    dispatch(
                        AddFavoriteRouteStore.Intent.OnRouteNameUpdate(
                            routeName = s.toString()
                        )
                    )
                }
            }
        )
    }

    override fun render(binding: FragmentAddFavoriteRouteBinding, model: AddFavoriteRouteView.Model) {

        // Focus and keyboard go to the name field only when both stations differ from their
        // defaults, and because render runs for every model, each later render with both set calls
        // them again.
        if (model.fromTo.isFromDefault.not() && model.fromTo.isToDefault.not()) {
            binding.routeDescription.run {
                showKeyboard()
                requestFocus()
            }
        }

        val fromToModel = model.fromTo
        isEmptyFromToModel = fromToModel.isEmpty

        // A station still at its default is drawn in the secondary colour and a chosen one in
        // primary; for example, a chosen from and a default to give primary and secondary.
        val fromTextColor = if (fromToModel.isFromDefault) {
            R.color.gpb_text_secondary
        } else {
            R.color.gpb_text_primary
        }
        val toTextColor = if (fromToModel.isToDefault) {
            R.color.gpb_text_secondary
        } else {
            R.color.gpb_text_primary
        }
        binding.fromPoint.text = fromToModel.from.getString(context)
        binding.toPoint.text = fromToModel.to.getString(context)
        binding.fromPoint.setTextColor(context.getColor(fromTextColor))
        binding.toPoint.setTextColor(context.getColor(toTextColor))

        binding.addFavoriteRouteButton.setState(model.actionButtonState)
    }

    /**
     * Fades both labels from transparent to opaque over 300 ms with deceleration, and because one
     * AnimationSet is started on both views, they run with the same timing.
     */
    private fun rotateAnimation(binding: FragmentAddFavoriteRouteBinding) {
        val animation1: Animation = AlphaAnimation(0f, 1.0f)
        animation1.interpolator = DecelerateInterpolator()
        animation1.duration = 300
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation1)
        binding.fromPoint.startAnimation(animationSet)
        binding.toPoint.startAnimation(animationSet)
    }
}
