/*
 * Pairs NotificationViewModel's class name with a typed field for the BindsModule map key.
 */
package tw.com.valrovio.ui.notification;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.notification.NotificationViewModel";
}
