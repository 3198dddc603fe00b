/*
 * Hosts the screen for registering a local card by number, joining an MVI view implementation, a
 * layout binding and a binder view model. The binder lives in the fragment's view-model store and
 * is built from a feature component that receives the current router. Dialog labels from the
 * binder open dialogs whose results return through onActivityResult, where request codes map to a
 * store intent or an input reset.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.backpress.BaseBackFragment

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.FragmentRegisterLocalCardByNumberBinding
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class RegisterLocalCardByNumberFragment :
    Hilt_RegisterLocalCardByNumberFragment<RegisterLocalCardByNumberView>(R.layout.fragment_register_local_card_by_number) {

    /**
     * Set by Hilt on attach and read only inside the lazy binder factory.
     */
    @Inject
    internal lateinit var componentBuilder: RegisterLocalCardByNumberComponentBuilder

    /**
     * The binding is passed as a lambda, so it is read only once the view exists.
     */
    override val viewImpl by viewFrom { RegisterLocalCardByNumberViewImpl(this) { binding } }
    val binding by viewBinding(FragmentRegisterLocalCardByNumberBinding::bind)

    // The binder is taken from the feature component's Hilt entry point
    override val binder by ViewModelLazy(
        RegisterLocalCardByNumberBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router()).build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is RegisterLocalCardByNumberView.UiLabel.ShowDialog -> label.dialogProvider().apply {
                    // Targeting this fragment with the label's request code sends the dialog's
                    // result to onActivityResult below.
                    setTargetFragment(this@RegisterLocalCardByNumberFragment, label.requestCode)
                }.show(parentFragmentManager, null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> viewImpl.dispatch(
                RegisterLocalCardByNumberStore.Intent.OnFinishRegistrationClicked
            )
            3 -> viewImpl.clearInput()
        }
    }
}
