/*
 * Declares one method that injects dependencies into a given NotificationsFragment.
 */
package ru.renremex.gorodpay.notifications.presentation;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
