/*
 * Qualifier marking YandexTaxiApi bindings; kept in class files but invisible at runtime.
 */
package ru.renremex.gorodpay.core.data.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class YandexTaxiApi
