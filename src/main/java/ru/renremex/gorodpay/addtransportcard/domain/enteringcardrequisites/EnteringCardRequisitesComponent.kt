/*
 * Declares an empty interface with no members.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

interface EnteringCardRequisitesComponent
