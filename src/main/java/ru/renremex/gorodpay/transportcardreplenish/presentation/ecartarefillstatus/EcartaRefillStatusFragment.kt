/*
 * Hosts the Ecarta card refill status screen: it builds the screen's binder, shows the dialogs the
 * binder asks for, and sends the dialogs' results back to the store. The binder comes from a Hilt
 * component built from the injected builder, the navigation router and the screen model in the
 * fragment arguments. The binder emits labels, the fragment shows each dialog targeted at itself,
 * and the result comes back through onActivityResult. There it becomes a store intent dispatched
 * through viewImpl.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaRefillStatusBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class EcartaRefillStatusFragment :
    Hilt_EcartaRefillStatusFragment<EcartaRefillStatusView>(R.layout.fragment_ecarta_refill_status) {

    @Inject
    internal lateinit var componentBuilder: EcartaRefillStatusComponentBuilder

    /**
     * The binding is tied to the view lifecycle, so it can only be read between view creation and
     * destruction.
     */
    private val binding: FragmentEcartaRefillStatusBinding by viewBinding(FragmentEcartaRefillStatusBinding::bind)
    /**
     * The view gets a reference to the binding property, not the binding itself, so it reads the
     * binding each time it needs it.
     */
    override val viewImpl: EcartaRefillStatusViewImpl by viewFrom { EcartaRefillStatusViewImpl(::binding) }
    /**
     * The binder is kept in this fragment's viewModelStore, so it survives configuration changes.
     */
    override val binder: EcartaRefillStatusBinder by ViewModelLazy(
        EcartaRefillStatusBinder::class,
        { viewModelStore },
        {
            // The factory lambda runs only when the binder is first created, and componentBuilder
            // must already be injected by then.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<EcartaRefillStatusScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is EcartaRefillStatusView.UiLabel.ShowDialog -> {
                    val dialog = label.dialogProvider.invoke()
                    // With this fragment as target, the dialog's result comes back to
                    // onActivityResult with this same requestCode.
                    dialog.setTargetFragment(this, label.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // rename dialog result
            2147483646 -> {
                // RESULT_OK carries the new name, and a missing extra becomes an empty string.
                val resultIntent = if (resultCode == Activity.RESULT_OK) {
                    EcartaRefillStatusStore.Intent.OnRenameCardResult(
                        data?.getStringExtra("rename_transport_card_new_text_key").orEmpty()
                    )
                } else {
                    // Any result code other than RESULT_OK, including cancel, is treated as a
                    // cancelled rename.
                    EcartaRefillStatusStore.Intent.OnRenameCardCanceledResult
                }
                viewImpl.dispatch(resultIntent)
            }
            // card actions dialog result
            2147483647 -> {
                // The action is sent whatever the resultCode is, and a missing key becomes an
                // empty string.
                viewImpl.dispatch(
                    EcartaRefillStatusStore.Intent.OnToolbarActionResult(
                        data?.getStringExtra("card_actions_request_key").orEmpty()
                    )
                )
            }
        }
    }
}
