/*
 * Names the package of the primary anchor app, the first installed one of the config's list; with
 * none installed it fails.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidAnchorInfoProvider

class FindPrimaryAnchorApp : AbstractRequest<String>() {

    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): String =
        anchorInfoProvider.findPrimaryAnchorApp() ?: throw IllegalStateException("Anchor app not found")
}
