/*
 * Declares the Retrofit endpoints of the notification center, all under one path prefix: paged
 * loading, marking selected notifications or all of them as read, and the unread count. Every call
 * is a suspend function, so it must be called from a coroutine, and it reports a failed HTTP
 * response by throwing.
 */
package ru.renremex.gorodpay.core.data.api.notifications

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The prefix has no leading slash, so each path resolves relative to the Retrofit base URL.
 */
private const val ROOT = "notificationcenter"

/**
 * Сетевой API уведомлений.
 */
@Suppress("unused", "FunctionName")
internal interface NotificationsService {

    /**
     * Получить список уведомлений со страницы.
     *
     * @param page Номер страницы.
     * @return [List] of [NotificationResponse]
     * @throws HttpException
     */
    @GET("${ROOT}/Push/Get")
    suspend fun getNotifications(@Query("page") page: Int): List<NotificationResponse>

    /**
     * Пометить одно или несколько уведомлений прочитанными.
     *
     * @param ids [List] идентификаторов уведомлений
     * @throws HttpException
     */
    @POST("${ROOT}/Push/SetSeenMark")
    suspend fun markNotificationsAsRead(@Body ids: List<String>)

    /**
     * Отметить все уведомления прочитанными
     *
     * @throws HttpException
     */
    @POST("${ROOT}/Push/MarkAsSeenAllUserPushes")
    suspend fun markAllNotificationsAsRead()

    /**
     * Получить кол-во непрочитанных уведомлений
     *
     * @return count of unread notifications
     * @throws HttpException
     */
    @GET("${ROOT}/Push/GetUnreadMessageCount")
    suspend fun getUnreadNotificationsCount(): Int
}
