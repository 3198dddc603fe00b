/*
 * Default factory for the service locator. It maps the three data-layer interfaces to concrete
 * implementations and builds any other requested class reflectively through its no-argument
 * constructor.
 */
package ru.ralveto.sdk

import android.content.Context
import ru.ralveto.sdk.datalayer.GidApi
import ru.ralveto.sdk.datalayer.GidDbAccountStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.datalayer.SimpleBackendApi

class GidFactory : GidServiceLocator.IFactory {

    override fun create(clazz: Class<*>): Any {
        return when {
            // isAssignableFrom matches when the requested class is the interface itself or one of
            // its supertypes.
            clazz.isAssignableFrom(IGidApi::class.java) -> createApi()
            clazz.isAssignableFrom(IBackendApi::class.java) -> createBackendApi()
            clazz.isAssignableFrom(IAccountStorage::class.java) -> createAccountStorage()
            else -> {
                // This needs an accessible no-argument constructor; otherwise reflection throws
                // instead of returning null.
                clazz.newInstance()
            }
        }
    }

    private fun createApi(): IGidApi {
        return GidApi()
    }

    private fun createBackendApi(): IBackendApi {
        return SimpleBackendApi()
    }

    /**
     * Both the context and tokenType must already be set in the locator before account storage is
     * first requested.
     */
    private fun createAccountStorage(): IAccountStorage {
        val context = GidServiceLocator.inject(Context::class.java)
        return GidDbAccountStorage(context, GidServiceLocator.tokenType)
    }
}
