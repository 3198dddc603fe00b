/*
 * Shows the details of a train ticket. The fragment injects a component builder, builds the
 * screen's component from the router and the fragment arguments, and takes the binder from that
 * component's entry point through a ViewModel factory. The view implementation gets the same
 * arguments and a reference to the layout binding. Once the view exists, binder labels open
 * dialogs that report back to this fragment by request code. While the screen is started, the
 * window blocks screen capture and the store gets OnStart; on stop both are undone.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTrainTicketDetailsBinding
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class TicketDetailsFragment : Hilt_TicketDetailsFragment<TicketDetailsView>(
    R.layout.fragment_train_ticket_details
) {

    @Inject
    internal lateinit var componentBuilder: TicketDetailsComponentBuilder

    private val binding by viewBinding(FragmentTrainTicketDetailsBinding::bind)

    override val viewImpl by viewFrom {
        TicketDetailsViewImpl(
            this,
            getArgs(),
            ::binding,
        )
    }

    /**
     * The factory lambda runs on the first read of binder, and the ViewModelProvider uses it only
     * when the store holds no binder yet.
     */
    override val binder: TicketDetailsBinder by ViewModelLazy(
        TicketDetailsBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(router())
                .model(getArgs())
                .build()

            ViewModelFactory(
                EntryPoints.get(
                    component,
                    FeatureEntryPoint::class.java,
                ).binder
            )
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when (it) {
                is TicketDetailsView.UiLabel.ShowDialog -> {
                    val fragment = it.dialogProvider()
                    // Makes this fragment the dialog's target, so the dialog can return its result
                    // here under the label's request code.
                    fragment.setTargetFragment(this, it.requestCode)
                    fragment.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE is set only while the screen is started and cleared in onStop, so other
        // screens keep normal capture.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        viewImpl.dispatch(TicketDetailsStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        viewImpl.dispatch(TicketDetailsStore.Intent.OnStop)
    }
}
