/*
 * Adds the Yandex Taxi route info API key to every request, in the YaTaxi-Api-Key header; the
 * client id travels as the clid query parameter of the service itself.
 */
package com.dravotra.netutils.okhttp

class YandexTaxiApiKeyInterceptor(
    apiKeyProvider: () -> String?
) : HeaderInterceptor("YaTaxi-Api-Key", apiKeyProvider)
