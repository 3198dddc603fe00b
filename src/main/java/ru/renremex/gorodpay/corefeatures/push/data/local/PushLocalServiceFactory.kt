/*
 * Chooses the token service that matches the device's mobile services platform.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local

import ru.renremex.gorodpay.core.data.mobileservices.MobileServices

interface PushLocalServiceFactory {
    fun instance(services: MobileServices): PushLocalService
}
