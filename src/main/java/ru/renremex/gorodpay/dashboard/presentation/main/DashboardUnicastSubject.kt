/*
 * A unicast subject whose held values list can be updated in place, so that an existing queued
 * value is swapped for a newer one rather than duplicated.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import com.dravotra.mvi.store.UnicastSubject

private const val VALUE_NOT_FOUND_INDEX = -1

class DashboardUnicastSubject<T> : UnicastSubject<T>() {

    fun replaceIfExistsOrInsert(oldValue: T, newValue: T) {
        replaceIfExistsOrInsert(values, oldValue, newValue)
    }

    private fun replaceIfExistsOrInsert(
        list: MutableList<T>,
        oldValue: T,
        newValue: T
    ) {
        // Uses the last occurrence, so with duplicates only the most recent is replaced; for
        // example, given [a, b, a], replacing a with c gives [a, b, c].
        val foundIndex = list.lastIndexOf(oldValue)
        if (foundIndex == VALUE_NOT_FOUND_INDEX) {
            list.add(newValue)
        } else {
            list[foundIndex] = newValue
        }
    }
}
