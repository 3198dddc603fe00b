/*
 * Display fields of a push notification; every field may be absent.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

import android.net.Uri

data class PushNotification(val title: String?, val body: String?, val imageUrl: Uri?, val link: Uri?, val clickAction: String?)
