/*
 * Runs the promotions screen. A PromotionsViewImpl renders the layout through a view binding, and
 * a PromotionsBinder kept in the fragment's ViewModelStore links it to PromotionsStore. Once the
 * view is created, the fragment observes the binder's UI labels: ShowDialog opens a dialog, and
 * DispatchDeeplink opens a deeplink, with a failed open reported back as OnDeepLinkNotFound.
 * OnStart and OnStop intents are sent around the visible part of the lifecycle.
 */
package ru.renremex.gorodpay.features.promotions.presentation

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
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.features.promotions.R
import ru.renremex.gorodpay.features.promotions.databinding.FragmentPromotionsBinding
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseFragment::class)
internal class PromotionsFragment :
    Hilt_PromotionsFragment<PromotionsView>(
        R.layout.fragment_promotions,
    )  {

    private val binding by viewBinding(FragmentPromotionsBinding::bind)

    /**
     * Hilt injects this when the fragment attaches, before binder is first read in onViewCreated.
     * The factory lambda below needs it.
     */
    @Inject
    internal lateinit var componentBuilder: PromotionsComponentBuilder

    /**
     * Keeps the last dialog shown, so a new ShowDialog label can close it first and only one
     * dialog from this screen is open at a time.
     */
    private var currentDialog: DialogFragment? = null

    /**
     * The view gets ::binding as a reference, not a value, so it reads the binding only when it
     * uses it.
     */
    override val viewImpl: PromotionsViewImpl by viewFrom { PromotionsViewImpl(::binding) }

    // The binder is obtained from the feature component built with this fragment's router
    override val binder: PromotionsBinder by ViewModelLazy(
        PromotionsBinder::class,
        { viewModelStore },
        {
            // This factory is used only when the store has no PromotionsBinder yet. After a
            // configuration change the existing binder is returned and the newly built one is
            // ignored.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router()).build(),
                    FeatureEntryPoint::class.java,
                ).binder,
            )
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(
            binder.labelSubject,
        ) { label ->
                when (label) {
                    is PromotionsView.UiLabel.ShowDialog -> {
                        // Without this dismiss the earlier dialog would stay on screen with no
                        // reference left to close it.
                        currentDialog?.dismiss()
                        currentDialog = label.dialogProvider()
                            .apply {
                                // The target fragment and requestCode let the dialog send its
                                // result back to this fragment.
                                setTargetFragment(this@PromotionsFragment, label.requestCode)
                            }
                        // The target fragment must be in the same FragmentManager as the dialog,
                        // so the parent's manager is used.
                        currentDialog?.show(parentFragmentManager, null)
                    }
                    is PromotionsView.UiLabel.DispatchDeeplink -> {
                        // The trailing lambda dispatches OnDeepLinkNotFound back into the store.
                        openDeeplink(label.deeplink) {
                            viewImpl.dispatch(
                                PromotionsStore.Intent.OnDeepLinkNotFound,
                            )
                        }
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent after super, so the fragment is already in the started state.
        viewImpl.dispatch(PromotionsStore.Intent.OnStart)
    }

    override fun onStop() {
        // Sent before super.onStop, while the fragment is still started.
        viewImpl.dispatch(PromotionsStore.Intent.OnStop)
        super.onStop()
    }
}
