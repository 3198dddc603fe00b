/*
 * Empty marker interface; it declares no members or dependencies.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

interface PhoneComponent
