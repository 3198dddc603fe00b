/*
 * Service-locator factory for an app-supplied backend: asked for IBackendApi, it builds the given
 * class through its no-argument constructor; for any other class it returns null, so the next
 * factory is asked.
 */
package ru.ralveto.sdk

import ru.ralveto.sdk.datalayer.IBackendApi

internal class BackendApiFactory(
    private val backendApiClass: Class<out IBackendApi>
) : GidServiceLocator.IFactory {

    override fun create(clazz: Class<*>): Any? =
        if (clazz.isAssignableFrom(IBackendApi::class.java)) {
            backendApiClass.getDeclaredConstructor().newInstance()
        } else {
            null
        }
}
