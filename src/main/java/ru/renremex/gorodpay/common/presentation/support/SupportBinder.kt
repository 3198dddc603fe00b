/*
 * Connects SupportStore to SupportView with every type parameter set to Any, and receives the
 * store and the dispatchers through Hilt constructor injection.
 */
package ru.renremex.gorodpay.common.presentation.support

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import ru.renremex.gorodpay.common.domain.support.SupportStore
import javax.inject.Inject

class SupportBinder @Inject constructor(store: SupportStore, dispatchers: DispatchersProvider) :
    SimpleBinder<Any, Any, Any, SupportView>(store, dispatchers)
