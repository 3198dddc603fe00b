/*
 * Hosts the receipt screen. An injected component builds the binder view model, a view
 * implementation draws the screen, and the fragment reacts to one-shot labels from the binder. A
 * label can show a dialog, share or open an image, or start a write-permission check that ends in
 * the save dialog. Dialogs get this fragment as their target, so their results come back through
 * onActivityResult, where the request code decides whether the receipt is saved to the external
 * directory.
 */
package ru.renremex.gorodpay.receipt.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.permissionhelper.isPermissionGranted
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.databinding.FragmentReceiptBinding

@AndroidEntryPoint(BaseBackFragment::class)
internal class ReceiptFragment : Hilt_ReceiptFragment<ReceiptView>(R.layout.fragment_receipt) {
    private val binding by viewBinding(FragmentReceiptBinding::bind)

    @Inject
    internal lateinit var componentBuilder: ReceiptComponentBuilder

    @Inject
    internal lateinit var messageService: MessageService

    /**
     * This is registered as a property initializer, so the launcher exists before the fragment
     * starts. A grant opens the save dialog at once, and a refusal goes to the denied-case
     * handling.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted->
        if (isGranted == true) {
            viewImpl.showSaveDialog()
        } else {
            processDeniedWritePermissionCase()
        }
    }

    /**
     * This is built lazily on first access, after injection has filled componentBuilder. The
     * component gets the router and the arguments set by receiptScreen, and its provider backs a
     * factory, so the binder is kept in this fragment's view model store.
     */
    override val binder: ReceiptBinder by ViewModelLazy(
        ReceiptBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl: ReceiptViewImpl by viewFrom {
        // The binding is passed as a function reference, so the view reads the view binding only
        // when it uses it, not when it is constructed.
        ReceiptViewImpl(messageService = messageService, binding = ::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is ReceiptView.UiLabel.ShowDialog -> {
                    uiLabel.dialogProvider.invoke().apply {
                        // Making this fragment the target, with the label's request code, is what
                        // routes the dialog's result back into onActivityResult below.
                        setTargetFragment(this@ReceiptFragment, uiLabel.requestCode)
                        show(this@ReceiptFragment.parentFragmentManager, null)
                    }
                }
                is ReceiptView.UiLabel.ShowShareImageDialog -> {
                    viewImpl.openShareImageDialog(imagePath = uiLabel.imagePath)
                }
                is ReceiptView.UiLabel.OpenImage -> {
                    viewImpl.viewImage(uiLabel.imagePath)
                }
                ReceiptView.UiLabel.CheckStoreWritePermission -> {
                    handleWriteStorePermissionCheck()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than OK are ignored, so a cancelled dialog saves nothing.
        if (resultCode != Activity.RESULT_OK) return
        processSaveActivityResult(requestCode)
    }

    private fun processSaveActivityResult(requestCode: Int) {
        // Request code 0 saves without the external directory and 1 saves with it. Any other code
        // returns without saving.
        val saveToExternalDir = when (requestCode) {
            0 -> false
            1 -> true
            else -> return
        }
        viewImpl.executeReceiptSaving(isSharing = saveToExternalDir)
    }

    private fun processDeniedWritePermissionCase() {
        // After a refusal, a false rationale flag means the system will no longer show the
        // request, so a dialog explains that the permission is missing. When the flag is true,
        // nothing is shown.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE).not()) {
            viewImpl.showNoWritePermissionDialog()
        }
    }

    private fun handleWriteStorePermissionCheck() {
        // From Android Q on, the storage write permission is not requested and the save dialog
        // opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else
            viewImpl.showSaveDialog()
    }

    private fun checkPermission(permissionType: String) {
        if (requireContext().isPermissionGranted(permissionType).not())
            requestPermissionLauncher.launch(permissionType)
        else viewImpl.showSaveDialog()
    }
}
