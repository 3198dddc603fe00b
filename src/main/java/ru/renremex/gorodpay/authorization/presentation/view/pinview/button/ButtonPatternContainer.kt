/*
 * Builds a row-by-column grid of button patterns for a pin keypad. Each cell gets an id from its
 * position, a type, and the ids of its four neighbours. A fixed functional cell and a fixed delete
 * cell take no symbol. Every other cell takes the next symbol from a stack, in row-major order.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

import java.util.Stack

import kotlin.Pair

/**
 * The first string is the key saved into the pin, and the second is the text shown on the button.
 */
typealias ButtonValue = Pair<String, String>

/**
 * Storage for button patterns
 *
 * @param buttonSymbols - button values as pairs of key and visual part
 * @param rowAmount - amount or rows in container
 * @param columnAmount - amount of columns in container
 * @throws IllegalArgumentException - in case of buttonSymbols size less the expected value
 */
internal class ButtonPatternContainer(
    buttonSymbols: List<ButtonValue> = defaultButtonSymbols,
    private val rowAmount: Int = DEFAULT_ROW_AMOUNT,
    private val columnAmount: Int = DEFAULT_COLUMN_AMOUNT
) {
    // Holds the symbols still to be assigned while the constructor builds the grid.
    private val stack = Stack<ButtonValue>()

    companion object {
        /**
         * @return default button symbols for container
         */
        val defaultButtonSymbols
            get() = "1234567890".chunked(1).map { it to it }
    }

    /**
     * Array of buttons as [row][column]
     */
    @JvmField
    internal val buttons: Array<Array<ButtonPattern>>

    init {
        // The two special cells need no symbol, so a 4×3 grid needs 12 − 2 = 10 symbols; any extra
        // symbols are left unused.
        if (buttonSymbols.size < rowAmount * columnAmount - 2)
            throw IllegalArgumentException(
                "Symbols less then buttons. Expected: ${rowAmount * columnAmount - 2}; " +
                        "Provided: ${buttonSymbols.size}"
            )
        // Pushing the reversed list makes pop return the symbols in their given order. By default,
        // cells (0,0) to (2,2) get "1" to "9", (3,0) is functional, (3,1) gets "0" and (3,2) is
        // delete.
        stack.addAll(buttonSymbols.reversed())
        buttons = Array(rowAmount) { row ->
            Array(columnAmount) { column ->
                createButtonPatternByPosition(row to column, stack)
            }
        }
    }

    /**
     * Invoke block for every button pattern
     *
     * @param block - invokes for every button
     */
    internal inline fun forEachButtonPattern(block: ButtonPattern.() -> Unit) {
        // Visits the cells row by row, left to right.
        buttons.flatten().forEach(block)
    }

    /**
     * Return button pattern for provided position
     *
     * @param position - position of button pattern in matrix
     * @param stack - symbol stack
     * @throws IllegalStateException
     */
    private fun createButtonPatternByPosition(
        position: Pair<Int, Int>,
        stack: Stack<ButtonValue>
    ): ButtonPattern {
        // The position always comes from the grid loops, so it is in bounds and the id is never
        // null here.
        val id = getIdByPosition(position) ?: throw IllegalStateException("This must never happen")
        // The lambda is called only for value cells, so the functional and delete positions do not
        // use up a symbol.
        val type = buttonTypeByPosition(position) { stack.pop() }
        // Neighbours outside the grid give null; for (0,0) in a 4×3 grid, left and top are null,
        // right is 2 and bottom is 4.
        val leftNeighborId = getIdByPosition(position.leftNeighborPosition)
        val rightNeighborId = getIdByPosition(position.rightNeighborPosition)
        val topNeighborId = getIdByPosition(position.topNeighborPosition)
        val bottomNeighborId = getIdByPosition(position.bottomNeighborPosition)
        return ButtonPattern(
            id,
            type,
            leftNeighborId,
            rightNeighborId,
            topNeighborId,
            bottomNeighborId
        )
    }

    /**
     * @param position - position of button
     * @param withValue - supplies the value for buttons that are not at
     * [DEFAULT_FUNCTIONAL_BUTTON_POSITION] or [DEFAULT_DELETE_BUTTON_POSITION]
     *
     * @throws NullPointerException - ButtonType.Value has no value
     */
    private fun buttonTypeByPosition(
        position: Pair<Int, Int>,
        withValue: (() -> ButtonValue?)? = null
    ): ButtonType = when (position) {
        // These positions are fixed at (3,0) and (3,2), whatever rowAmount and columnAmount are.
        DEFAULT_FUNCTIONAL_BUTTON_POSITION -> {
            ButtonType.Functional
        }
        DEFAULT_DELETE_BUTTON_POSITION -> {
            ButtonType.Delete
        }
        else -> {
            // A value cell with no supplier, or a supplier that returns null, throws.
            ButtonType.Value(
                withValue?.invoke() ?: throw NullPointerException(
                    "ButtonType.Value must have value"
                )
            )
        }
    }

    /**
     * Return button id for provided position, or null if position is out of matrix bounds
     *
     * Ids are shifted by 1, so there is no button with id 0
     */
    private fun getIdByPosition(position: Pair<Int, Int>): Int? {
        // The id is the row-major index plus one, so (3,1) in a 3-column grid gets 3*3 + 1 + 1 =
        // 11.
        return if (position.first in 0 until rowAmount &&
            position.second in 0 until columnAmount
        ) {
            ((position.first * columnAmount + position.second) + 1)
        } else {
            null
        }
    }

    /**
     * Return value of button
     *
     * @param id of button
     *
     * @return value of button
     *
     * @throws IllegalArgumentException if not found button with such id
     * or button is not Value type
     */
    fun getButtonValueById(id: Int): String = buttons.flatten().firstOrNull { button ->
        button.buttonId == id
    }?.run {
        // Only value cells carry a symbol; asking for the functional or delete id throws, and an
        // id with no match throws as well.
        if (type is ButtonType.Value) {
            type.valueContainer.value
        } else {
            throw IllegalArgumentException(
                "Button with $id is not Value type. Type: $type"
            )
        }
    } ?: throw IllegalArgumentException("Cannot find button with such id $id")
}

/**
 * Number of rows in view.
 */
private const val DEFAULT_ROW_AMOUNT = 4

/**
 * Number of columns in view.
 */
private const val DEFAULT_COLUMN_AMOUNT = 3

/**
 * After [ButtonPattern] elements are created in [ButtonPatternContainer]
 * there is no element with id == 0.
 */
private const val ID_SHIFT = 1

/**
 * Position of default functional button view.
 */
internal val DEFAULT_FUNCTIONAL_BUTTON_POSITION = 3 to 0

/**
 * Position of default delete button view.
 */
internal val DEFAULT_DELETE_BUTTON_POSITION = 3 to 2

/**
 * Return element at [row][column] position.
 */
private operator fun <T> Array<Array<T>>.get(pair: Pair<Int, Int>) =
    this[pair.first][pair.second]

/**
 * Return position above provided position. It may be out of matrix bounds.
 */
internal val Pair<Int, Int>.topNeighborPosition: Pair<Int, Int>
    get() = (first - 1) to second

/**
 * Return position below provided position. It may be out of matrix bounds.
 */
internal val Pair<Int, Int>.bottomNeighborPosition: Pair<Int, Int>
    get() = (first + 1) to second

/**
 * Return position to the left of provided position. It may be out of matrix bounds.
 */
internal val Pair<Int, Int>.leftNeighborPosition: Pair<Int, Int>
    get() = first to (second - 1)

/**
 * Return position to the right of provided position. It may be out of matrix bounds.
 */
internal val Pair<Int, Int>.rightNeighborPosition: Pair<Int, Int>
    get() = first to (second + 1)
