/*
 * Declares an empty interface with no members that is visible only within this module.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

internal interface EnteringCardRequisitesComponent
