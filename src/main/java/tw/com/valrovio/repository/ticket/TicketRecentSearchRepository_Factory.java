/*
 * Supplies a TicketRecentSearchRepository to Dagger. Having no dependencies, it builds a new
 * repository on each get through newInstance.
 */
package tw.com.valrovio.repository.ticket;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketRecentSearchRepository_Factory implements Factory<TicketRecentSearchRepository> {
  @Override
  public TicketRecentSearchRepository get() {
    return newInstance();
  }

  // Returns the one factory held in InstanceHolder rather than allocating a new one.
  public static TicketRecentSearchRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketRecentSearchRepository newInstance() {
    return new TicketRecentSearchRepository();
  }

  private static final class InstanceHolder {
    static final TicketRecentSearchRepository_Factory INSTANCE = new TicketRecentSearchRepository_Factory();
  }
}
