/*
 * Builds a HomeRepository from a HomeApi and a MemberApi, each supplied by its own provider.
 * create() keeps both providers, and each get() call fetches them and constructs a new repository
 * through the static newInstance().
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.HomeApi;
import tw.com.valrovio.api.service.MemberApi;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<MemberApi> memberApiProvider;

  private HomeRepository_Factory(Provider<HomeApi> homeApiProvider,
      Provider<MemberApi> memberApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public HomeRepository get() {
    // Arguments are evaluated left to right, so the HomeApi provider is always asked before the
    // MemberApi provider.
    return newInstance(homeApiProvider.get(), memberApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> homeApiProvider,
      Provider<MemberApi> memberApiProvider) {
    return new HomeRepository_Factory(homeApiProvider, memberApiProvider);
  }

  public static HomeRepository newInstance(HomeApi homeApi, MemberApi memberApi) {
    return new HomeRepository(homeApi, memberApi);
  }
}
