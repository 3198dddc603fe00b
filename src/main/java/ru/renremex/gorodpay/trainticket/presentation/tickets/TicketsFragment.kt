/*
 * Shows the tickets screen: a binder built through a Hilt component that receives the app router
 * drives TicketsViewImpl over the view binding, while the fragment turns binder labels into
 * dialogs and forwards start and stop to the store as intents.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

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
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTicketsBinding
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class TicketsFragment :
    Hilt_TicketsFragment<TicketsView>(
        R.layout.fragment_tickets
    ) {

    @Inject
    internal lateinit var componentBuilder: TicketsComponentBuilder

    private val binding by viewBinding(FragmentTicketsBinding::bind)

    override val viewImpl by viewFrom { TicketsViewImpl(::binding) }

    /**
     * The factory lambda runs only when viewModelStore holds no TicketsBinder yet, so
     * componentBuilder must be injected before binder is first read.
     */
    override val binder: TicketsBinder by ViewModelLazy(
        TicketsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .build(),
                    FeatureEntryPoint::class.java,
                ).binder
            )
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each ShowDialog builds a fresh dialog through its provider and shows it in
        // parentFragmentManager with no tag.
        observe(binder.labelSubject) { label ->
            when (label) {
                is TicketsView.UiLabel.ShowDialog -> {
                    val dialogFragment = label.dialogProvider()
                    // Making this fragment the target under requestCode lets the dialog send its
                    // result back here.
                    dialogFragment.setTargetFragment(this, label.requestCode)
                    dialogFragment.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // OnStart and OnStop bracket the visible period, dispatched after the superclass call.
        viewImpl.dispatch(TicketsStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(TicketsStore.Intent.OnStop)
    }
}
