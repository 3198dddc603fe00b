/*
 * Lists the two states a requisites-entry screen can be in.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

enum class EnteringRequisitesScreenType {
    DEFAULT,
    REGISTER_LOADING
}
