/*
 * Declares the solvency check component as an interface with no members.
 */
package ru.renremex.gorodpay.solvencycheck.domain

interface SolvencyCheckComponent
