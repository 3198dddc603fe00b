/*
 * Each helper pins one edge of a view in a ConstraintSet either to the facing edge of a neighbour
 * or, when the neighbour id is null, to the same edge of the parent, with an optional margin. The
 * helpers only record connections in the set; they take effect once the set is applied to a
 * layout.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.ext

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

internal fun ConstraintSet.resolveTopConstraint(
    @IdRes originalViewId: Int,
    @IdRes topNeighborId: Int?,
    margin: Int = 0,
) {
    if (topNeighborId != null) {
        // Top goes to the neighbour's bottom, so the view sits below it; a margin of 8 leaves 8
        // pixels between them.
        connect(originalViewId, TOP, topNeighborId, BOTTOM, margin)
    } else {
        connect(originalViewId, TOP, ConstraintSet.PARENT_ID, TOP, margin)
    }
}

internal fun ConstraintSet.resolveBottomConstraint(
    @IdRes viewId: Int,
    @IdRes bottomNeighbourId: Int?,
    margin: Int = 0,
) {
    if (bottomNeighbourId != null) {
        connect(viewId, BOTTOM, bottomNeighbourId, TOP, margin)
    } else {
        connect(viewId, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM, margin)
    }
}

internal fun ConstraintSet.resolveStartConstraint(
    @IdRes viewId: Int,
    @IdRes startNeighbourId: Int?,
    margin: Int = 0,
) {
    if (startNeighbourId != null) {
        // Start and end follow layout direction, so in a right-to-left layout the view lies to the
        // left of its start neighbour.
        connect(viewId, START, startNeighbourId, END, margin)
    } else {
        connect(viewId, START, ConstraintSet.PARENT_ID, START, margin)
    }
}

internal fun ConstraintSet.resolveEndConstraint(
    @IdRes viewId: Int,
    @IdRes endNeighborId: Int?,
    margin: Int = 0,
) {
    if (endNeighborId != null) {
        connect(viewId, END, endNeighborId, START, margin)
    } else {
        connect(viewId, END, ConstraintSet.PARENT_ID, END, margin)
    }
}
