/*
 * Supplies MemberPromoApi: get() and the static provideMemberPromoApi() both end in
 * NetworkServiceModule.INSTANCE.provideMemberPromoApi(), whose result must not be null.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.MemberPromoApi;

public final class NetworkServiceModule_ProvideMemberPromoApiFactory implements Factory<MemberPromoApi> {
  @Override
  public MemberPromoApi get() {
    return provideMemberPromoApi();
  }

  public static NetworkServiceModule_ProvideMemberPromoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPromoApi provideMemberPromoApi() {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise, so the failure shows at injection time rather than at first
    // use.
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideMemberPromoApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideMemberPromoApiFactory INSTANCE = new NetworkServiceModule_ProvideMemberPromoApiFactory();
  }
}
