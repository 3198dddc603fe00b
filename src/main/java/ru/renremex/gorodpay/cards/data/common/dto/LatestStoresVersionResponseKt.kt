/*
 * Turns the store version strings into comparable integers keyed by StoreName, one entry per
 * store.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.core.domain.stores.StoreName

fun LatestStoresVersionResponse.toDomain(): Map<StoreName, Int> {
    return buildMap {
        put(StoreName.IOS, iosVersion.toIntVersion())
        put(StoreName.ANDROID, androidVersion.toIntVersion() )
        put(StoreName.HUAWEI, huaweiVersion.toIntVersion() )
        put(StoreName.RUSTORE, rustoreVersion.toIntVersion() )
    }
}

// "a.b.c" becomes a * 10000 + b * 100 + c; versions with more than three parts give 0
private fun String.toIntVersion(): Int {
    val list = this.split(".").toMutableList()
    var multiplier = 10000
    var result = 0
    // Each pass scales the leading part by the current multiplier, so "2.5" gives 20000 + 500 =
    // 20500. A non-numeric part makes toInt throw.
    while (list.size in 1..3) {
        result += if(list.first().toInt() != 0) list.first().toInt().times(multiplier) else 0
        multiplier /= 100
        list.removeAt(0)
    }
    return result
}
