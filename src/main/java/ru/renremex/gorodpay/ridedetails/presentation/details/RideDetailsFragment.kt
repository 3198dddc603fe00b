/*
 * Hosts the ride details screen: it builds its binder, renders state through RideDetailsViewImpl
 * and shows the dialogs the binder requests. The binder is a ViewModel kept in this fragment's
 * viewModelStore. Its factory comes from a per-screen component built from the injected builder,
 * the fragment's router and the screen model stored in the arguments. The binder provider is taken
 * from that component through FeatureEntryPoint. Dialogs are attached with this fragment as target
 * and a request code, and results that come back through onActivityResult are forwarded to the
 * view.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import android.app.Activity
import android.content.Intent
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
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.databinding.FragmentRideDetailsBinding
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsScreenModel

@AndroidEntryPoint(BaseBackFragment::class)
internal class RideDetailsFragment :
    Hilt_RideDetailsFragment<RideDetailsView>(R.layout.fragment_ride_details) {
    private val binding: FragmentRideDetailsBinding by viewBinding(
        FragmentRideDetailsBinding::bind
    )

    @Inject
    internal lateinit var componentBuilder: RideDetailsComponentBuilder

    @Inject
    internal lateinit var messageService: MessageService

    /**
     * The factory lambda runs the first time binder is read in this fragment instance; the cast
     * requires the arguments to hold a RideDetailsScreenModel and throws otherwise.
     */
    override val binder by ViewModelLazy(
        RideDetailsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router())
                        .model(getArgs() as RideDetailsScreenModel)
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    /**
     * The view reads the binding lazily through the property reference, so it reaches the current
     * view's binding.
     */
    override val viewImpl by viewFrom { RideDetailsViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ShowDialog labels are acted on; any other UiLabel is ignored here.
        observe(binder.labelSubject) {
            if (it is RideDetailsView.UiLabel.ShowDialog) {
                it.dialogProvider.invoke().apply {
                    // A dialog that reports through its target fragment reaches onActivityResult
                    // below with this code, for example 1 or 2.
                    setTargetFragment(this@RideDetailsFragment, it.requestCode)
                    // Shown through the parent fragment manager without a tag.
                    show(this@RideDetailsFragment.parentFragmentManager, null)
                }
            }
        }
    }

    // Request code 1 continues with the solvency check, 2 with debt payment;
    // any other result than OK falls back to the support dialog.
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other code, including the -1 used for support dialogs and popups without their own
        // code, is ignored.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        viewImpl.checkSolvency()
                    }

                    else -> {
                        viewImpl.showSupportDialog()
                    }
                }
            }

            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        viewImpl.payDebt()
                    }

                    else -> {
                        viewImpl.showSupportDialog()
                    }
                }
            }
        }
    }
}
