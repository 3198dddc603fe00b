/*
 * Turns strings and operation types into plain request bodies labelled text/json, the form the
 * multipart code request expects for its parts.
 */
package ru.renremex.gorodpay.authorization.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.renremex.gorodpay.authorization.data.authorization.dto.OperationType

private const val JSON_MEDIA_TYPE_TEMPLATE = "text/json"

fun String.toJsonRequestBody(): RequestBody = this.toRequestBody(JSON_MEDIA_TYPE_TEMPLATE.toMediaTypeOrNull())

fun OperationType.toJsonRequestBody(): RequestBody {
    val moshi: Moshi = Moshi.Builder().build()
    val jsonAdapter: JsonAdapter<OperationType> = moshi.adapter(OperationType::class.java)
    // Moshi writes the enum by its @Json name inside quotes, so REGISTRATION becomes
    // "Registration"; stripping the quotes sends just Registration.
    return jsonAdapter.toJson(this).replace("\"", "").toJsonRequestBody()
}
