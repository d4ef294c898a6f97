/*
 * Declares one injection method, through which a component supplies NotificationFragment's
 * dependencies.
 */
package tw.com.valrovio.ui.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
