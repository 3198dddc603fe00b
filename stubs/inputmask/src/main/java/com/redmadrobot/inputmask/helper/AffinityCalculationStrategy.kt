/*
 * Stand-in for the input-mask library (not served), written from its callers in coreui: how a
 * listener with several formats chooses the one that fits a text best (the highest affinity).
 */
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

enum class AffinityCalculationStrategy {
    /**
     * The mask with the fewest places that still holds the whole text: a text longer than the
     * mask gets Int.MIN_VALUE, otherwise the affinity is minus the places left over.
     */
    CAPACITY {
        override fun calculateAffinity(mask: Mask, text: CaretString): Int =
            if (text.string.length > mask.totalTextLength) {
                Int.MIN_VALUE
            } else {
                text.string.length - mask.totalTextLength
            }
    };

    abstract fun calculateAffinity(mask: Mask, text: CaretString): Int
}
