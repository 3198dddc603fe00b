/*
 * Holds constants and builders for the check-account view: the phone prefix, the character ranges
 * and links for the clickable agreement text, and the three agreement checkbox items.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.presentation.view.agreementCheckBoxView.AgreementCheckBoxItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

private const val INITIAL_PHONE_PREFIX = "+7"

/**
 * The privacy link covers characters 45 to 73 of the agreement string, and the terms-of-use link
 * starts at 76, so these offsets must change if that text changes.
 */
private const val LINK_PRIVACY_START_INDEX = 45
private const val LINK_PRIVACY_END_INDEX = 73
private const val PRIVACY_POLICY_LINK = "https://api.paydocs.example/static/policy.pdf"

private const val LINK_TERMS_OF_USE_START_INDEX = 76
private const val TERMS_OF_USE_LINK = "https://api.paydocs.example/static/ua.pdf"

/**
 * Offset within the agreements text where the advertising and personal-data links begin.
 */
private const val LINK_AGREEMENTS_START_INDEX = 15
private const val ADS_LINK = "https://api.paydocs.example/static/reklama.pdf"
private const val PD_LINK = "https://api.paydocs.example/static/pdn.pdf"

/**
 * The master item differs from the other two only in its first flag; each call builds a new item,
 * so no instance is shared.
 */
private fun getMasterCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        true,
        false,
        ResourceString.Res(R.string.check_account_master_check_box_title),
    )

private fun getPdCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        false,
        false,
        ResourceString.Res(R.string.check_account_pd_check_box_title),
    )

private fun getAddsCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        false,
        false,
        ResourceString.Res(R.string.check_account_adds_check_box_title),
    )
