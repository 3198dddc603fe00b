/*
 * Stand-in for the input-mask library (not served), written from its callers in coreui: a custom
 * mask character usable inside [...] blocks, accepting the characters of characterSet.
 */
package com.redmadrobot.inputmask.model

data class Notation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean,
)
