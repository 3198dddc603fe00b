/*
 * Lazy values for code that runs on the main thread only (views, bindings, fragment arguments):
 * the initializer runs on first access and its result is kept, with no locking.
 */
package ru.renremex.gorodpay.core.domain.utils

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * The same for an existing provider, as in `by binding.unsafeLazy()`.
 */
@JvmName("unsafeLazyOf")
fun <T> (() -> T).unsafeLazy(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, this)
