/*
 * Stand-in for the input-mask library (not served), written from its callers in coreui: a mask
 * format such as "+7 [000] [000]-[00]-[00]" or "[t][0]{.}[z][0]{.20}[00]", and its application to
 * a text, giving the formatted text with the caret moved along and the value extracted from it.
 *
 * The format: inside [...] each character takes one typed character: 0 a digit, 9 an optional
 * digit, A a letter, a an optional letter, _ a letter or digit, - an optional letter or digit, or
 * a custom Notation's character. Inside {...} the characters are fixed: shown and part of the
 * extracted value. Characters outside brackets are shown only. A backslash takes the next
 * character as it is.
 */
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

class Mask private constructor(private val states: List<State>) {

    internal sealed class State {
        class Value(val accepts: (Char) -> Boolean, val optional: Boolean, val placeholder: Char) : State()
        class Free(val char: Char) : State()
        class Fixed(val char: Char) : State()
    }

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val complete: Boolean,
        val tailPlaceholder: String,
    )

    /**
     * The number of characters the mask shows when it is filled.
     */
    val totalTextLength: Int
        get() = states.size

    /**
     * Typed characters fill the value places in order; one a place does not accept is dropped
     * (an optional place is skipped instead). A run of literal characters is taken from the text
     * when the text already carries its first one (the text was formatted before), else it is
     * inserted. Characters past the end of the mask are dropped.
     */
    fun apply(text: CaretString): Result {
        val input = text.string
        val caret = text.caretPosition.coerceIn(0, input.length)
        val autocomplete = when (val gravity = text.caretGravity) {
            is CaretString.CaretGravity.FORWARD -> gravity.autocomplete
        }
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var inputIndex = 0
        var stateIndex = 0
        var caretOut = 0

        // The caret stays after what the characters before it became; an inserted literal right
        // at the caret moves it only with autocomplete.
        fun moveCaret(consumed: Boolean) {
            if (inputIndex < caret || (inputIndex == caret && (consumed || autocomplete))) {
                caretOut = formatted.length
            }
        }

        while (stateIndex < states.size && inputIndex < input.length) {
            val state = states[stateIndex]
            if (state is State.Value) {
                val char = input[inputIndex]
                when {
                    state.accepts(char) -> {
                        formatted.append(char)
                        extracted.append(char)
                        inputIndex++
                        stateIndex++
                        moveCaret(consumed = true)
                    }
                    state.optional -> stateIndex++
                    else -> {
                        inputIndex++
                        moveCaret(consumed = true)
                    }
                }
            } else {
                var runEnd = stateIndex
                while (runEnd < states.size && states[runEnd] !is State.Value) runEnd++
                val textCarriesLiterals = input[inputIndex] == literalOf(state)
                for (index in stateIndex until runEnd) {
                    val literal = literalOf(states[index])
                    formatted.append(literal)
                    if (states[index] is State.Fixed) extracted.append(literal)
                    if (textCarriesLiterals && inputIndex < input.length && input[inputIndex] == literal) {
                        inputIndex++
                        moveCaret(consumed = true)
                    } else {
                        moveCaret(consumed = false)
                    }
                }
                stateIndex = runEnd
            }
        }

        if (autocomplete && inputIndex >= input.length) {
            while (stateIndex < states.size && states[stateIndex] !is State.Value) {
                val state = states[stateIndex]
                formatted.append(literalOf(state))
                if (state is State.Fixed) extracted.append(state.char)
                stateIndex++
                moveCaret(consumed = false)
            }
        }

        val rest = states.subList(stateIndex, states.size)
        return Result(
            formattedText = CaretString(
                string = formatted.toString(),
                caretPosition = caretOut.coerceAtMost(formatted.length),
                caretGravity = text.caretGravity,
            ),
            extractedValue = extracted.toString(),
            complete = rest.none { it is State.Value && !it.optional },
            tailPlaceholder = rest.joinToString("") {
                if (it is State.Value) it.placeholder.toString() else literalOf(it).toString()
            },
        )
    }

    /**
     * The same mask read from its end, for texts filled from the right.
     */
    internal fun reversedMask(): Mask = Mask(states.reversed())

    private fun literalOf(state: State): Char = when (state) {
        is State.Free -> state.char
        is State.Fixed -> state.char
        is State.Value -> state.placeholder
    }

    companion object {
        private val cache = mutableMapOf<Pair<String, List<Notation>>, Mask>()

        /**
         * Masks are parsed once per format and notation list and kept.
         */
        fun getOrCreate(format: String, customNotations: List<Notation>): Mask = synchronized(cache) {
            cache.getOrPut(format to customNotations) { Mask(parse(format, customNotations)) }
        }

        private fun parse(format: String, customNotations: List<Notation>): List<State> {
            val states = mutableListOf<State>()
            var block: Char? = null
            var index = 0
            while (index < format.length) {
                var char = format[index]
                var escaped = false
                if (char == '\\' && index + 1 < format.length) {
                    index++
                    char = format[index]
                    escaped = true
                }
                when {
                    !escaped && char == '[' && block == null -> block = '['
                    !escaped && char == '{' && block == null -> block = '{'
                    !escaped && char == ']' && block == '[' -> block = null
                    !escaped && char == '}' && block == '{' -> block = null
                    block == '[' -> states += valueState(char, customNotations, format)
                    block == '{' -> states += State.Fixed(char)
                    else -> states += State.Free(char)
                }
                index++
            }
            require(block == null) { "Unclosed block in mask \"$format\"" }
            return states
        }

        private fun valueState(char: Char, customNotations: List<Notation>, format: String): State.Value {
            customNotations.firstOrNull { it.character == char }?.let { notation ->
                return State.Value(
                    accepts = { it in notation.characterSet },
                    optional = notation.isOptional,
                    placeholder = notation.characterSet.firstOrNull() ?: char,
                )
            }
            return when (char) {
                '0' -> State.Value(Char::isDigit, optional = false, placeholder = '0')
                '9' -> State.Value(Char::isDigit, optional = true, placeholder = '0')
                'A' -> State.Value(Char::isLetter, optional = false, placeholder = 'a')
                'a' -> State.Value(Char::isLetter, optional = true, placeholder = 'a')
                '_' -> State.Value(Char::isLetterOrDigit, optional = false, placeholder = '-')
                '-' -> State.Value(Char::isLetterOrDigit, optional = true, placeholder = '-')
                else -> throw IllegalArgumentException("Unknown character '$char' in mask \"$format\"")
            }
        }
    }
}
