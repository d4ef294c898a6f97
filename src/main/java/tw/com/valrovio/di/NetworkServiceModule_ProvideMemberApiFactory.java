/*
 * Provides MemberApi by asking NetworkServiceModule.INSTANCE on each get() call and failing fast
 * on a null result.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.MemberApi;

public final class NetworkServiceModule_ProvideMemberApiFactory implements Factory<MemberApi> {
  @Override
  public MemberApi get() {
    return provideMemberApi();
  }

  public static NetworkServiceModule_ProvideMemberApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberApi provideMemberApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideMemberApi());
  }

  /**
   * Class initialization of this holder runs once, on first access from create(), so only one
   * factory object exists.
   */
  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideMemberApiFactory INSTANCE = new NetworkServiceModule_ProvideMemberApiFactory();
  }
}
