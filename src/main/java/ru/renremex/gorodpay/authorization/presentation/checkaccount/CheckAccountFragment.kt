/*
 * Hosts the check-account screen. It builds a feature component from the injected builder, the
 * router and the screen arguments, takes the binder from it through an entry point, and keeps that
 * binder in the fragment's ViewModel store. Once the view exists it listens to the binder's labels
 * and either shows a dialog or starts the GID browser sign-in. If that sign-in cannot start, the
 * store gets an empty result.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentCheckAccountBinding
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountScreenModel
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.ralveto.sdk.GidSdk

@AndroidEntryPoint(BaseFragment::class)
internal class CheckAccountFragment : Hilt_CheckAccountFragment<CheckAccountView>(R.layout.fragment_check_account) {

    @Inject
    internal lateinit var componentBuilder: CheckAccountComponentBuilder

    private val binding by viewBinding(FragmentCheckAccountBinding::bind)

    // The binder is taken from the feature component built with this fragment's router and arguments
    override val binder by ViewModelLazy(
        CheckAccountBinder::class,
        { viewModelStore },
        {
            // This factory runs only on the first read of binder, so router() and getArgs are
            // called then, not at construction.
            val feature = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs<CheckAccountScreenModel>())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(feature)
        }
    )
    override val viewImpl by viewFrom { CheckAccountViewImpl(viewLifecycleOwner, ::binding) }

    /**
     * Remembers the last dialog shown so that the next ShowDialog label can close it first.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is CheckAccountView.UiLabel.ShowDialog -> {
                    // Closing the previous dialog keeps at most one of this fragment's dialogs
                    // open.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider().also {
                        // The target fragment lets the dialog send its result back here under the
                        // label's request code.
                        it.setTargetFragment(this, label.requestCode)
                    }
                    currentDialog?.show(parentFragmentManager, null)
                }

                is CheckAccountView.UiLabel.NavigateGidAuth -> navigateToGitAuth()
            }
        }
    }

    private fun navigateToGitAuth() {
        // Any exception from building or starting the intent is caught here, for example when no
        // app can open the browser intent.
        try {
            startActivity(GidSdk.createOAuth2BrowserIntent())
        } catch (e: Exception) {
            // A null OnGidAuthResult tells the store that sign-in ended with no data, so the flow
            // is not left waiting.
            viewImpl.dispatch(CheckAccountStore.Intent.OnGidAuthResult(null, null))
        }
    }
}
