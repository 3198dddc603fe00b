/*
 * Shows the edit-email screen. The fragment builds an edit-email component from its router and
 * screen-model arguments, gets the binder provider through FeatureEntryPoint, and keeps the binder
 * in its ViewModelStore. Once the view exists, it observes the binder's labels to fill the email
 * field or to show a dialog that targets back at this fragment. A RESULT_OK from request code 0
 * sends RESULT_EMAIL_SAVED through the router and exits.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentEditEmailBinding
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailScreenModel
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailView.UiLabel
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class EditEmailFragment : Hilt_EditEmailFragment<EditEmailView>(R.layout.fragment_edit_email) {

    @Inject
    lateinit var componentBuilder: EditEmailComponentBuilder

    /**
     * Holds the last dialog shown, so a new ShowDialog label can dismiss it before showing the
     * next.
     */
    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding(FragmentEditEmailBinding::bind)

    override val binder: EditEmailBinder by ViewModelLazy(
        EditEmailBinder::class,
        { viewModelStore },
        {
            // Runs on first access of binder, which must come after Hilt injection has set
            // componentBuilder.
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs<EditEmailScreenModel>())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl by viewFrom { EditEmailViewImpl(viewLifecycleOwner, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is UiLabel.ShowDialog -> {
                    // Dismissing first keeps at most one dialog from this fragment open.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider()
                        .apply { setTargetFragment(this@EditEmailFragment, label.requestCode) }
                    currentDialog?.show(parentFragmentManager, null)
                }
                is UiLabel.SetInitEmail -> viewImpl.setInitEmail(label.email)
                is UiLabel.SetCurrentEmail -> viewImpl.setEmail(label.email)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 with RESULT_OK is handled; other codes and cancelled results do
        // nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            router().apply {
                sendResult(RESULT_EMAIL_SAVED, true)
                exit()
            }
        }
    }
}
