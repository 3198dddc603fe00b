/*
 * MVIKotlin store type for support, using Any for intent, state, label.
 */
package ru.renremex.gorodpay.common.domain.support

import com.arkivanov.mvikotlin.core.store.Store

interface SupportStore : Store<Any, Any, Any>
