/*
 * A sink for the SDK's log lines: debug and error messages and errors, each with a tag. Apps add
 * their own through GidSdk.addLogger; SimpleLogger, switched on by GidSdk.setLoggerEnabled, writes
 * to Logcat.
 */
package ru.ralveto.sdk.log

import android.util.Log

interface ILogger {

    fun d(tag: String, message: String)

    fun e(tag: String, message: String)

    fun e(tag: String, error: Throwable)
}

internal object SimpleLogger : ILogger {

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun e(tag: String, error: Throwable) {
        Log.e(tag, error.message, error)
    }
}
