/*
 * Declares an empty component interface for the help feature, with no members.
 */
package ru.renremex.gorodpay.features.help.domain.main

interface HelpComponent {
}
