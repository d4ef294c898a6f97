/*
 * Declares one injection method, through which a component supplies TicketHomeActivity's
 * dependencies.
 */
package tw.com.valrovio.ui.ticket.home;

public interface TicketHomeActivity_GeneratedInjector {
  void injectTicketHomeActivity(TicketHomeActivity ticketHomeActivity);
}
