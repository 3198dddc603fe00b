/*
 * Shows the advertisement popup full screen and reports how it was closed to the calling fragment.
 * The binder is created lazily from a Dagger component built with the popup model and router. Its
 * labels set the pending result and dismiss the dialog, and onDismiss then delivers that result.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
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
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentAdvertisementPopupScreenBinding
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenView.UiLabel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class AdvertisementPopupScreenFragment :
    Hilt_AdvertisementPopupScreenFragment<AdvertisementPopupScreenView>(R.layout.fragment_advertisement_popup_screen) {

    @Inject
    internal lateinit var componentBuilder: AdvertisementPopupScreenComponentBuilder

    private val binding by viewBinding(FragmentAdvertisementPopupScreenBinding::bind)

    /**
     * Parsed on first access. The binder factory and the view both read it, so the arguments must
     * already be set when either is first used.
     */
    private val args by unsafeLazy { getArgs<AdvertisementPopupScreenModel>() }

    override fun isFullScreen() = true

    override val binder by ViewModelLazy(
        AdvertisementPopupScreenBinder::class,
        { viewModelStore },
        {
            // The factory runs only when the ViewModel store holds no binder yet, so the component
            // is built once per store.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .model(args)
                        .router(router())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override val viewImpl by viewFrom { AdvertisementPopupScreenViewImpl(args, this::binding) }

    /**
     * Defaults to a cancel result, so any dismissal that no label preceded reports
     * RESULT_CANCELED.
     */
    var result: () -> Unit = { sendResult(RESULT_CANCELED) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                UiLabel.ActionButtonClicked -> result = { sendResult(RESULT_OK) }
                UiLabel.Close -> result = { sendResult(RESULT_CANCELED) }
            }
            // Runs after result is reassigned because onDismiss reads result. In the other order,
            // the previous result would be sent.
            dismiss()
        }
    }

    internal fun sendResult(resultCode: Int) {
        // Nothing is sent when requestCode is null or there is no target fragment. Otherwise the
        // target's onActivityResult gets the code with no data Intent.
        args.requestCode?.let { targetFragment?.onActivityResult(it, resultCode, null) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal sends exactly one result, chosen by the most recent label or by the
        // cancel default.
        result.invoke()
    }
}
