/*
 * Pairs TicketHomeViewModel's class name with a typed field for the BindsModule map key.
 */
package tw.com.valrovio.ui.ticket.home;

public final class TicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TicketHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.ticket.home.TicketHomeViewModel";
}
