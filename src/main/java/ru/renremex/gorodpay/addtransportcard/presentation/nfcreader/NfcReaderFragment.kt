/*
 * Hosts the NFC reader screen. On first access of the binder, it builds a per-screen component
 * from the injected builder, the router and the screen args, then takes the binder from that
 * component as a ViewModel. The view implementation reads the fragment's binding and dispatches
 * intents to the store. Dialog labels emitted by the binder are shown here, and pause and resume
 * lifecycle events are forwarded to the store as intents.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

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
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentNfcReaderBinding
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderScreenModel
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderStore
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class NfcReaderFragment : Hilt_NfcReaderFragment<NfcReaderView>(R.layout.fragment_nfc_reader) {

    @Inject
    internal lateinit var componentBuilder: NfcReaderComponentBuilder

    private val binding by viewBinding(FragmentNfcReaderBinding::bind)

    override val binder: NfcReaderBinder by ViewModelLazy(
        NfcReaderBinder::class,
        { viewModelStore },
        {
            // This lambda runs when binder is first read, so componentBuilder must already be
            // injected by then; the cast throws if args is not an NfcReaderScreenModel.
            val component = componentBuilder
                .router(router())
                .model(args as NfcReaderScreenModel)
                .build()

            // The binder provider comes from the freshly built component through
            // FeatureEntryPoint, not from the fragment's own injected graph.
            val entryPoint = EntryPoints.get(component, FeatureEntryPoint::class.java)
            ViewModelFactory(entryPoint.getBinder())
        },
    )

    override val viewImpl: NfcReaderViewImpl by viewFrom {
        // The binding is passed as a function reference, so it is read only when the view
        // implementation needs it.
        NfcReaderViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is NfcReaderView.UiLabel.ShowDialog -> {
                    val dialog = label.dialogProvider.invoke()
                    // The target fragment and request code let the dialog report its result back
                    // to this fragment.
                    dialog.setTargetFragment(this@NfcReaderFragment, label.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // OnPause here pairs with OnResume below, so the store knows whether the screen is in the
        // foreground.
        viewImpl.dispatch(NfcReaderStore.Intent.OnPause)
    }

    override fun onResume() {
        super.onResume()
        viewImpl.dispatch(NfcReaderStore.Intent.OnResume)
    }
}
