/*
 * Runtime-retained annotation carrying a Fragment class, so reflection can read it while the app
 * runs.
 */
package ru.renremex.gorodpay.navigation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentRouter(val clazz: KClass<*>)
