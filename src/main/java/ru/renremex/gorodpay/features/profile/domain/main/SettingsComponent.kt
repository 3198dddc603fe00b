/*
 * Empty interface with no members, so it exposes no bindings or injection methods.
 */
package ru.renremex.gorodpay.features.profile.domain.main

interface SettingsComponent
