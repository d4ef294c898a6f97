/*
 * Exposes TourGroupHomeApi to the graph; get() defers to the static provideTourGroupHomeApi(),
 * which pulls the value from NetworkServiceModule.INSTANCE and refuses null.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi;

public final class NetworkServiceModule_ProvideTourGroupHomeApiFactory implements Factory<TourGroupHomeApi> {
  @Override
  public TourGroupHomeApi get() {
    return provideTourGroupHomeApi();
  }

  public static NetworkServiceModule_ProvideTourGroupHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourGroupHomeApi provideTourGroupHomeApi() {
    // Any exception thrown by the module method propagates unchanged through here and out of
    // get().
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideTourGroupHomeApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideTourGroupHomeApiFactory INSTANCE = new NetworkServiceModule_ProvideTourGroupHomeApiFactory();
  }
}
