/*
 * Shows a reorderable list of route points and turns user actions into store intents. Save clicks,
 * point selection and delete callbacks dispatch intents directly. Drag moves arrive through the
 * touch-helper callback's flow, which is collected only while the fragment's view is resumed. Each
 * render pushes the model's point list into the recycler and enables or disables the save button.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.lansatec.recycler.Recycler
import com.dravotra.mvi.backpress.BindingBackView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.map.databinding.FragmentChangeRoutePointsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.ChangeOrderDiffUtil
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.ChangeableOrderPointsViewHolderCreator
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.DraggableTouchHelperCallback

class ChangeRoutePointsViewImpl(
    binding: () -> FragmentChangeRoutePointsBinding,
    fragment: ChangeRoutePointsFragment
) : BindingBackView<FragmentChangeRoutePointsBinding, ChangeRoutePointsView.Model, ChangeRoutePointsStore.Intent>(binding),
    ChangeRoutePointsView {

    override val onBackPressedEvent = ChangeRoutePointsStore.Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        super<ChangeRoutePointsView>.processBackPressed(fragment)
    }

    /**
     * Resolved on first use through the supplied binding lambda.
     */
    private val viewBinding by unsafeLazy(binding)

    internal val touchHelperCallback by lazy { DraggableTouchHelperCallback() }

    /**
     * The same helper is given to every row creator and attached to the list in init, so drags
     * from any row go through one callback.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(touchHelperCallback) }

    private val pointsRecycler by lazy {
        // Rows are diffed with ChangeOrderDiffUtil, and the two lambdas forward selection or
        // deletion of a point by its id.
        Recycler.create(viewBinding.changeRoutePointsRecycler, ChangeOrderDiffUtil()) {
            row(
                ChangeableOrderPointsViewHolderCreator(
                    itemTouchHelper,
                    { pointId, isSelected ->
                        dispatch(ChangeRoutePointsStore.Intent.OnPointClicked(pointId, isSelected))
                    },
                    { pointId ->
                        dispatch(ChangeRoutePointsStore.Intent.OnDeletePointClicked(pointId))
                    }
                )
            )
        }
    }

    init {
        viewBinding.changeRoutePointsSaveButton.setClickListener {
            dispatch(ChangeRoutePointsStore.Intent.OnSaveOrderPointClicked)
        }

        // Attaching here forces the lazy helper and its callback to be created before moves are
        // collected.
        with(viewBinding.changeRoutePointsRecycler) {
            this@ChangeRoutePointsViewImpl.itemTouchHelper.attachToRecyclerView(this)
        }

        // The returned Job is not kept, so collection ends with the view lifecycle scope.
        startListenMoveEvent(fragment)
    }

    override fun render(binding: FragmentChangeRoutePointsBinding, model: ChangeRoutePointsView.Model) {

        // The full list is submitted each time, and the diff util works out what changed after a
        // move or delete.
        pointsRecycler.submitData(model.routePoints)

        binding.changeRoutePointsSaveButton.isEnabled = model.actionButtonEnabled
    }

    private fun startListenMoveEvent(fragment: Fragment): Job = with(fragment.viewLifecycleOwner) {
        lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on return, so moves are
            // dispatched only while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                touchHelperCallback.moveEventFlow.collect { item ->
                    item?.let {
                        dispatch(
                            ChangeRoutePointsStore.Intent.OnPointMoved(
                                oldPosition = it.oldPosition,
                                newPosition = it.newPosition
                            )
                        )
                    }
                }
            }
        }
    }
}
