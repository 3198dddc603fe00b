/*
 * Fans debug and error messages out to a list of loggers, all sharing one tag. Setting debug adds
 * or removes SimpleLogger from that list, and addLogger appends further loggers.
 */
package ru.ralveto.sdk.log

import kotlin.properties.Delegates

internal object GidLogger {

    const val DEFAULT_TAG = "GID_SDK"

    private var tag: String = DEFAULT_TAG

    var debug: Boolean by Delegates.observable(false) {
        _, _, isDebug ->
            if (isDebug) {
                if (SimpleLogger !in loggers)
                    loggers.add(SimpleLogger)
            } else {
                if (SimpleLogger in loggers)
                    loggers.remove(SimpleLogger)
            }
    }

    /**
     * debug is still false when this runs, so the list starts empty.
     */
    private var loggers: MutableList<ILogger> = if (debug) { mutableListOf(SimpleLogger) } else ArrayList()

    fun d(message: String) {
        loggers.forEach { it.d(tag, message) }
    }

    fun e(message: String) {
        loggers.forEach { it.e(tag, message) }
    }

    fun e(error: Throwable) {
        loggers.forEach { it.e(tag, error) }
    }

    /**
     * The tag is shared, so each call replaces it for every logger. Omitting newTag resets it to
     * DEFAULT_TAG.
     */
    fun addLogger(logger: ILogger, newTag: String = DEFAULT_TAG) {
        loggers.add(logger)
        tag = newTag
    }

}
