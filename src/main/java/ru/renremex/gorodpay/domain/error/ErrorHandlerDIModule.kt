/*
 * Dagger module that binds ErrorHandler requests to ErrorHandlerImpl, so callers depend only on
 * the interface.
 */
package ru.renremex.gorodpay.domain.error

import dagger.Binds
import dagger.Module
import ru.renremex.gorodpay.core.domain.error.ErrorHandler

@Module
internal interface ErrorHandlerDIModule {

    @Binds
    fun bindErrorHandler(errorHandler: ErrorHandlerImpl): ErrorHandler
}
