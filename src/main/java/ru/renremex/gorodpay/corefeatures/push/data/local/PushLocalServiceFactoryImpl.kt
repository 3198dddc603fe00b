/*
 * Maps a mobile-services platform to its token service. GOOGLE yields a fresh
 * GooglePushLocalService on every call, and HUAWEI throws a RuntimeException.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices

internal class PushLocalServiceFactoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PushLocalServiceFactory {

    /**
     * The when has no else branch, so it must cover every MobileServices value, and adding one
     * fails compilation until it is handled here.
     */
    override fun instance(services: MobileServices): GooglePushLocalService = when (services) {
        MobileServices.GOOGLE -> GooglePushLocalService()
        MobileServices.HUAWEI -> throw RuntimeException("Huawei services are not supported in current build")
    }
}
