/*
 * Declares one injection method, through which a component supplies TicketDetailActivity's
 * dependencies.
 */
package tw.com.valrovio.ui.ticket.detail;

public interface TicketDetailActivity_GeneratedInjector {
  void injectTicketDetailActivity(TicketDetailActivity ticketDetailActivity);
}
