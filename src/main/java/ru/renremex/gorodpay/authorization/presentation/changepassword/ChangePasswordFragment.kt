/*
 * Hosts the change-password screen: it builds the screen component from the injected builder and
 * its own router, takes the binder from it as a ViewModel, and acts on the UI labels the binder
 * publishes. Dialogs are shown through the parent fragment manager, while input clearing and the
 * success animation go to ChangePasswordViewImpl.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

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
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentChangePasswordBinding
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class ChangePasswordFragment :
    Hilt_ChangePasswordFragment<ChangePasswordView>(R.layout.fragment_change_password) {

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    // The binder is created from the screen component built with this fragment's router
    override val binder: ChangePasswordBinder by ViewModelLazy(
        ChangePasswordBinder::class,
        { viewModelStore },
        {
            // Runs only on first access of binder, after Hilt has injected componentBuilder; later
            // accesses reuse the binder kept in viewModelStore.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router()).build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override val viewImpl: ChangePasswordViewImpl by viewFrom {
        // Passing ::binding rather than its value makes viewImpl read the binding when it uses it,
        // not when it is constructed.
        ChangePasswordViewImpl(::binding)
    }

    @Inject
    internal lateinit var componentBuilder: ChangePasswordComponentBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed after super.onViewCreated so the views exist before any label touches them.
        observe(binder.labelSubject) { label ->
            when (label) {
                is ChangePasswordView.UiLabel.ShowDialog -> {
                    label.dialogProvider().apply {
                        // The target fragment and request code route the dialog's result back
                        // here; the code is -1 when the popup model had none.
                        setTargetFragment(this@ChangePasswordFragment, label.requestCode)
                    }.show(parentFragmentManager, null)
                }

                is ChangePasswordView.UiLabel.ClearInput -> {
                    viewImpl.clearInput(label.withError)
                }

                ChangePasswordView.UiLabel.ShowInputSuccessAnimation -> {
                    viewImpl.showInputSuccessAnimation()
                }
            }
        }
    }
}
