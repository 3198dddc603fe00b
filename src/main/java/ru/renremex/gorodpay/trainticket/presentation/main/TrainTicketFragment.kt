/*
 * Hosts the train ticket screen. The injected component builder is combined with the fragment's
 * router into a feature component, whose entry point supplies the binder, kept in this fragment's
 * ViewModelStore. Labels from the binder open dialogs, and dialog results and start/stop events go
 * back to the view implementation as store intents. The component builder must be injected before
 * the binder is first read.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTrainTicketBinding
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class TrainTicketFragment : Hilt_TrainTicketFragment<TrainTicketView>(R.layout.fragment_train_ticket) {

    @Inject
    internal lateinit var componentBuilder: TrainTicketComponentBuilder

    /**
     * Bound from the fragment's view, so it is valid only between view creation and view
     * destruction.
     */
    private val binding by viewBinding(FragmentTrainTicketBinding::bind)

    // The binder provider comes from the feature component built with this fragment's router
    override val binder: TrainTicketBinder by ViewModelLazy(
        TrainTicketBinder::class,
        { viewModelStore },
        {
            val binder = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .build(),
                FeatureEntryPoint::class.java
            ).getBinder()
            // The factory takes a binder from this provider only when the store holds no binder
            // yet.
            ViewModelFactory(binder)
        }
    )

    /**
     * A property reference is passed instead of the binding, so the view implementation reads it
     * only once the view exists.
     */
    override val viewImpl: TrainTicketViewImpl by viewFrom { TrainTicketViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is TrainTicketView.UiLabel.ShowDialog -> label.apply {
                    dialogProvider.invoke().apply {
                        // Making this fragment the target sends the dialog's result to
                        // onActivityResult under the label's request code.
                        setTargetFragment(this@TrainTicketFragment, requestCode)
                        show(this@TrainTicketFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 is handled: RESULT_OK becomes true, any other result code false,
            // and other request codes are dropped.
            1 ->
                viewImpl.dispatch(
                    TrainTicketStore.Intent.OnSuccessStateResult(
                        resultCode == Activity.RESULT_OK
                    )
                )
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with OnStop so the store gets start and stop events as the fragment becomes
        // visible and hidden.
        viewImpl.dispatch(TrainTicketStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(TrainTicketStore.Intent.OnStop)
    }

}
