/*
 * Builds a MemberPromoRepository around a MemberPromoApi taken from a provider. create() holds the
 * provider, and each get() call fetches the API and constructs a new repository.
 */
package tw.com.valrovio.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.MemberPromoApi;

public final class MemberPromoRepository_Factory implements Factory<MemberPromoRepository> {
  private final Provider<MemberPromoApi> memberPromoApiProvider;

  /**
   * The constructor is private, so instances come only from create(), which makes a new factory on
   * every call.
   */
  private MemberPromoRepository_Factory(Provider<MemberPromoApi> memberPromoApiProvider) {
    this.memberPromoApiProvider = memberPromoApiProvider;
  }

  @Override
  public MemberPromoRepository get() {
    return newInstance(memberPromoApiProvider.get());
  }

  public static MemberPromoRepository_Factory create(
      Provider<MemberPromoApi> memberPromoApiProvider) {
    return new MemberPromoRepository_Factory(memberPromoApiProvider);
  }

  public static MemberPromoRepository newInstance(MemberPromoApi memberPromoApi) {
    return new MemberPromoRepository(memberPromoApi);
  }
}
