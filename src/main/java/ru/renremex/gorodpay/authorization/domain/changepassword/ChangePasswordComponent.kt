/*
 * Declares the change-password component as an empty interface, with no members.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

public interface ChangePasswordComponent {
}
