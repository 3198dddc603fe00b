/*
 * Groups the size, margin, chain style, aspect ratio and packed gravity flags used to place a
 * button, and derives vertical and horizontal bias from flag pairs in packedGravity.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

data class ButtonConstraints(
    val heightPercent: Float,
    val widthPercent: Float,
    val margin: Int,
    val chainStyle: Int,
    val aspectRatio: String,
    val packedGravity: Int
) {
    // Get flag offset for 0.5 bias
    val verticalBias get() = getBiasOffset(0.5f, 1, 2)
    val horizontalBias get() = getBiasOffset(0.5f, 4, 8)

    @Suppress("SameParameterValue")
    private fun getBiasOffset(bias: Float, negativeOffsetFlag: Int, positiveOffsetFlag: Int): Float {
        val hasNegativeOffset = packedGravity.flagIsSet(negativeOffsetFlag)
        val hasPositiveOffset = packedGravity.flagIsSet(positiveOffsetFlag)
        return bias - (if (hasNegativeOffset) 0.5f else 0f) + (if (hasPositiveOffset) 0.5f else 0f)
    }

    // Return true if flag enable for this flag set
    private fun Int.flagIsSet(flag: Int): Boolean = this or flag == this
}
