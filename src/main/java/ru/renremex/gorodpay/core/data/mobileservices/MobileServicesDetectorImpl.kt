/*
 * Always reports GOOGLE as the preferred platform, with no runtime check.
 */
package ru.renremex.gorodpay.core.data.mobileservices

import javax.inject.Inject

class MobileServicesDetectorImpl @Inject constructor() : MobileServicesDetector {

    override val preferredServices = MobileServices.GOOGLE
}
