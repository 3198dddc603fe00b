/*
 * Tells the backend which platform the client runs on, in the Platform header.
 */
package com.dravotra.netutils.okhttp

class PlatformInterceptor(
    platformProvider: () -> String?
) : HeaderInterceptor("Platform", platformProvider)
