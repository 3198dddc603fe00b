/*
 * Shows the receipt save options as a bottom sheet and returns the chosen option to the target
 * fragment. The binder is created lazily as a view model. Its factory builds a fresh component
 * through the injected builder and asks the entry point for the binder provider, so
 * componentBuilder must be injected before the binder is first read. The view sends clicks to the
 * binder's store, and the store's labels come back through labelSubject.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.databinding.FragmentReceiptSaveBottomBinding
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogView.UiLabel

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class ReceiptSaveDialogFragment : Hilt_ReceiptSaveDialogFragment<ReceiptSaveDialogView>(R.layout.fragment_receipt_save_bottom) {

    @Inject
    internal lateinit var componentBuilder: ReceiptSaveDialogComponentBuilder

    private val isFullScreen: Boolean = false

    private val binding by viewBinding(FragmentReceiptSaveBottomBinding::bind)

    override val binder: ReceiptSaveDialogBinder by ViewModelLazy(
        ReceiptSaveDialogBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override val viewImpl: ReceiptSaveDialogViewImpl by viewFrom {
        ReceiptSaveDialogViewImpl(this) { binding }
    }

    override fun isFullScreen(): Boolean = isFullScreen

    override fun getTheme(): Int = R.style.BottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { uiLabel ->
            val code = when (uiLabel) {
                // The choice travels as the request code, 0 for save to gallery and 1 for share,
                // with RESULT_OK and no data.
                UiLabel.ReturnSaveToGalleryCode -> 0
                UiLabel.ReturnShareCode -> 1
            }
            targetFragment?.onActivityResult(code, Activity.RESULT_OK, null)
            dismiss()
        }
    }
}
