/*
 * Qualifier for the injected base URL binding; retained and visible at runtime.
 */
package ru.renremex.gorodpay.core.data.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
