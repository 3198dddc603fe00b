/*
 * Reports which mobile services platform the app should prefer.
 */
package ru.renremex.gorodpay.core.data.mobileservices

interface MobileServicesDetector {

    val preferredServices: MobileServices
}
