/*
 * Hosts the cards-actions screen. It builds a component from its router and arguments, takes the
 * binder from that component as a ViewModel, and shows the dialogs the binder sends through
 * labelSubject. Dialog results come back through onActivityResult and are sent to the store as
 * rename intents.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.FragmentCardsActionsBinding
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class CardsActionsScreenFragment: Hilt_CardsActionsScreenFragment<CardsActionsScreenView>(R.layout.fragment_cards_actions) {

    @Inject
    internal lateinit var componentBuilder: CardsActionsScreenComponentBuilder

    private val args: CardsActionsScreenModel by unsafeLazy { getArgs() }
    private val binding by viewBinding(FragmentCardsActionsBinding::bind)

    override val binder: CardsActionsScreenBinder by ViewModelLazy(
        CardsActionsScreenBinder::class,
        { viewModelStore },
        {
            // Runs when the binder is first accessed, and the factory only creates a binder if the
            // fragment's ViewModelStore holds none. The binder comes from the freshly built
            // component through FeatureEntryPoint.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl: CardsActionsScreenViewImpl by viewFrom { CardsActionsScreenViewImpl(args) { binding } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is CardsActionsScreenView.UiLabel.ShowDialog -> {
                    val dialog = label.dialogProvider()
                    // Making this fragment the target, with the label's request code, is what
                    // routes the dialog's result into onActivityResult below.
                    dialog.setTargetFragment(this, label.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        when (requestCode) {
            // Result of the card rename bottom sheet
            2147483646 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra becomes an empty string, so an OK result always
                    // dispatches a non-null name.
                    val newName: String = data?.getStringExtra("rename_transport_card_new_text_key") ?: ""
                    viewImpl.dispatch(CardsActionsScreenStore.Intent.OnRenameCardResult(newName))
                } else {
                    // Any non-OK result dispatches null, which the store can tell apart from an
                    // empty name.
                    viewImpl.dispatch(CardsActionsScreenStore.Intent.OnRenameCardResult(null))
                }
            }
        }
    }

}
