/*
 * Fetches the user's profile for a given token from IGidApi, the same call
 * AbstractOAuth2CodeRequest makes to get the phone number.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.UserInfo

class UserInfoRequest(private val authToken: OpenAuthToken) : AbstractRequest<UserInfo>() {

    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): UserInfo {
        return api.requestUserInfo(authToken)
    }

}
