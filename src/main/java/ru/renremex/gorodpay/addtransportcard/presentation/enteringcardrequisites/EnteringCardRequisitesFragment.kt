/*
 * Hosts the screen for entering a transport card's requisites and connects a binder built through
 * Hilt to a view implementation over view binding. The binder is created lazily in the fragment's
 * ViewModel store, and onViewCreated handles its one-shot labels. A dialog's result comes back
 * through onActivityResult and is turned into a store intent.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentEnteringCardRequisitesBinding
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesScreenModel
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesView.UiLabel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class EnteringCardRequisitesFragment :
    Hilt_EnteringCardRequisitesFragment<EnteringCardRequisitesView>(R.layout.fragment_entering_card_requisites) {

    @Inject
    internal lateinit var componentBuilder: EnteringCardRequisitesComponentBuilder
    private val binding by viewBinding(FragmentEnteringCardRequisitesBinding::bind)
    /**
     * The factory lambda runs only when the fragment's viewModelStore holds no binder yet. It then
     * builds the component once, with the router and the screen model read from the fragment
     * arguments, so the injected componentBuilder must already be set at that point.
     */
    private val binderLazy = ViewModelLazy(
        EnteringCardRequisitesBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(router())
                .model(getArgs<EnteringCardRequisitesScreenModel>())
                .build()
            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder())
        }
    )
    /**
     * The binding is passed as a lambda, so the view reads it when it needs it rather than when it
     * is constructed.
     */
    private val viewImplDelegate = viewFrom { EnteringCardRequisitesViewImpl(this) { binding } }

    override val viewImpl by viewImplDelegate
    override val binder by binderLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when (it) {

                is UiLabel.SetMaskWatcher -> viewImpl.setMaskWatcher(it.masks)

                is UiLabel.SetInitialCardNumber -> viewImpl.setInitialCardNumber(it.cardNumber)

                is UiLabel.ShowDialog -> {
                    val dialog = it.dialogProvider()
                    // Making this fragment the target with the label's request code sends the
                    // dialog's result to onActivityResult below.
                    dialog.setTargetFragment(this, it.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // Any result with request code 1 dispatches OnDismiss, whatever its resultCode; other
            // request codes are ignored.
            REQUEST_CODE_DIALOG -> viewImpl.dispatch(EnteringCardRequisitesStore.Intent.OnDismiss)
        }
    }

    companion object {

        private const val REQUEST_CODE_DIALOG = 1
    }
}
