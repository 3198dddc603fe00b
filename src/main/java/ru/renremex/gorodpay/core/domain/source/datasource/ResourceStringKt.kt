/*
 * Turns format arguments into strings and reads or compares the raw text of ResourceString values.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.content.res.Resources

fun List<Any>.processStringArgs(resources: Resources): Array<out String> {
    return map {
        when (it) {
            is ResourceString -> it.getString(resources = resources)
            else -> it.toString()
        }
    }.toTypedArray()
}

/**
 * Only Raw gives its text; Res and null both give "".
 */
fun ResourceString?.orEmpty(): String = when (this) {
    is ResourceString.Raw -> text
    else -> ""
}

fun ResourceString.validate(string: String): Boolean = when (this) {
    is ResourceString.Raw -> text == string
    else -> false
}
