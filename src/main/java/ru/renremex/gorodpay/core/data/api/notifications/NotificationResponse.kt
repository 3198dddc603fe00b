package ru.renremex.gorodpay.core.data.api.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * DTO-модель, описывающая формат ответа Json уведомления при запросе сервера.
 */
@JsonClass(generateAdapter = true)
class NotificationResponse(

    @param:Json(name = "contactId")
    val contactId: String?,

    @param:Json(name = "id")
    val id: String,

    @param:Json(name = "imageUrl")
    val imageUrl: String?,

    @param:Json(name = "link")
    val link: String?,

    @param:Json(name = "linkData")
    val linkData: String?,

    @param:Json(name = "pushType")
    val pushType: String,

    @param:Json(name = "text")
    val text: String?,

    @param:Json(name = "title")
    val title: String?,

    @param:Json(name = "viewed")
    val viewed: Boolean?,

    @param:Json(name = "sent")
    val sent: Date,

    @param:Json(name = "senderSystem")
    val senderSystem: String?,

    )
