/*
 * Shows a non-fullscreen bottom sheet whose state lives in an MVI binder, built from a Hilt
 * component seeded with the router and the screen's arguments. The fragment itself only reacts to
 * labels from the binder. It opens a nested dialog, starts an external bank app, or hands a
 * payload back to the target fragment and closes. Every onStart sends OnStarted to the store.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.banklistbottomsheet.R
import ru.renremex.gorodpay.banklistbottomsheet.databinding.FragmentBankListBottomSheetBinding
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetView.UiLabel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import timber.log.Timber

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class BankListBottomSheetFragment :
    Hilt_BankListBottomSheetFragment<BankListBottomSheetView>(
        R.layout.fragment_bank_list_bottom_sheet,
    ) {

    /**
     * Hilt injects this when the fragment attaches, so binder, whose factory reads it, must not be
     * touched before then.
     */
    @Inject
    internal lateinit var componentBuilder: BankListBottomSheetComponentBuilder

    private val binding: FragmentBankListBottomSheetBinding by viewBinding(FragmentBankListBottomSheetBinding::bind)

    /**
     * Read once, on first use, from the arguments stored by BankListBottomSheetScreen.newInstance.
     */
    private val args: BankListBottomSheetScreenModel by unsafeLazy {
        getArgs<BankListBottomSheetScreenModel>()
    }

    // The result returned by the bank app is not handled
    private val bankChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }


    override fun isFullScreen() = false
    /**
     * The factory lambda builds the component and wraps its binder provider. ViewModelLazy keeps
     * the binder in this fragment's viewModelStore, so a recreated fragment gets the existing
     * binder back instead of a new one.
     */
    override val binder: BankListBottomSheetBinder by ViewModelLazy(
        BankListBottomSheetBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(args)
                    .build(),
                FeatureEntryPoint::class.java,
            ).binder
            ViewModelFactory(binderProvider)
        },
    )
    /**
     * Binding is passed as a function reference, so the view reads it only when used, after the
     * view exists.
     */
    override val viewImpl: BankListBottomSheetViewImpl by viewFrom {
        BankListBottomSheetViewImpl(::binding)
    }


    override fun getTheme() = R.style.BottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is UiLabel.ShowDialog -> {
                    val dialog = it.dialogProvider().apply {
                        // The label's requestCode is used as the target code, so the nested dialog
                        // can address its result back to this sheet under that code.
                        setTargetFragment(this@BankListBottomSheetFragment, it.requestCode)
                    }
                    // Shown through the parent manager, next to this sheet rather than as its
                    // child.
                    dialog.show(parentFragmentManager, null)
                }

                is UiLabel.LaunchApp -> {
                    launchBankApp(link = it.link, appPackage = it.appPackage, schema = it.schema)
                }

                is UiLabel.Dismiss -> {
                    // The payload travels under the "payload" key, and the receiver must read that
                    // same key.
                    val intent = Intent().putExtra("payload", it.resultPayload)
                    setFragmentResult(Activity.RESULT_OK, intent)
                    // The result is delivered before dismissing, so the target already holds it
                    // when the sheet goes away.
                    dismiss()
                }
            }
        }
    }

    private fun launchBankApp(link: String, appPackage: String, schema: String) {
        Timber.d("Opening bank app: $appPackage. link: $link")
        val uri = Uri.parse(link).buildUpon().scheme(schema).build()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            // Setting the package means only appPackage can handle the intent, even if other apps
            // accept the same scheme.
            `package` = appPackage
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        bankChooserLauncher.launch(intent)
    }

    private fun setFragmentResult(result: Int, data: Intent) {
        // This uses the request code the sheet was opened with, not one from a label. With no
        // target fragment, the result is dropped.
        targetFragment?.onActivityResult(args.requestCode, result, data)
    }

    override fun onStart() {
        // This is dispatched before super.onStart and on every start, so the store also sees a
        // return to the foreground after the bank app closes.
        viewImpl.dispatch(BankListBottomSheetStore.Intent.OnStarted)
        super.onStart()
    }
}
