/*
 * Base for each request type: execute returns the typed result, and GidConfig comes from the
 * service locator.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.GidConfig

abstract class AbstractRequest<out RESPONSE> {

    protected val config: GidConfig by GidServiceLocator.inject()

    abstract fun execute(): RESPONSE

}
