/*
 * Sends the value from the provider (the app passes its version name) as the User-Agent header,
 * in place of OkHttp's own agent.
 */
package com.dravotra.netutils.okhttp

class UserAgentInterceptor(
    userAgentProvider: () -> String?
) : HeaderInterceptor("User-Agent", userAgentProvider)
