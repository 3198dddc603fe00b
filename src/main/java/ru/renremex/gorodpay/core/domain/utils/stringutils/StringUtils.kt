/*
 * String helpers for inserting characters, laying out digits by an input mask, capitalizing, and
 * reading the customer id from a token. formatInputMask turns a '#' pattern into a bracketed mask,
 * and formatNumber strips the brackets to find where spaces go.
 */
package ru.renremex.gorodpay.core.domain.utils.stringutils

import java.nio.charset.Charset
import java.util.Base64

import org.json.JSONObject

private const val CUSTOMER_ID_KEY = "sub"

fun String.addCharAtIndex(c: Char, index: Int): String {
    return StringBuilder(this).apply {
        insert(index, c)
    }.toString()
}

fun String.formatNumber(rawMask: String): String {
    var result = this
    val mask = rawMask
        .replace("[", "")
        .replace("]", "")
    val spaceIndexList = mutableListOf<Int>()
    var tempMask = mask
    // Each found space is replaced so the next indexOf finds the following one; indices come from
    // the full mask, so ascending insertion stays aligned, e.g. mask "000 00" turns "12345" into
    // "123 45".
    while (tempMask.indexOf(' ') != -1) {
        spaceIndexList += tempMask.indexOf(' ')
        tempMask = tempMask.replaceFirst(' ', '0', ignoreCase = true)
    }
    spaceIndexList.forEach { index ->
        result = result.addCharAtIndex(' ', index)
    }
    return result
}

fun String.titleCaseFirstChar(): String = if (isNotEmpty()) this[0].titlecase() + substring(1) else this

fun formatInputMask(rawMask: String?): String {
    if (rawMask == null) return ""
    val mask = rawMask
        .replace("#", "0", ignoreCase = true)
        .replace(" ", "] [", ignoreCase = true)
        .addCharAtIndex('[', 0)
    return mask.addCharAtIndex(']', mask.length)
}

// Reads the customer id from the payload part of a JWT access token
fun getCustomerId(accessToken: String): String? = try {
    val chunks: List<String> = accessToken.split(".")
    val charset = Charset.forName("UTF-8")
    // The second dot-separated segment is decoded as URL-safe Base64; a missing segment, bad
    // encoding, bad JSON or absent key is caught and yields null.
    val payload: String = String(Base64.getUrlDecoder().decode(chunks[1].toByteArray(charset)), charset)
    val payloadJson = JSONObject(payload)
    payloadJson.getString(CUSTOMER_ID_KEY)
} catch (e: Exception) {
    null
}
