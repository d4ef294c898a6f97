/*
 * Builds a FooterRepository around a MemberApi taken from a provider. create() stores the
 * provider, and each get() call fetches the API and builds a new repository.
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.MemberApi;

public final class FooterRepository_Factory implements Factory<FooterRepository> {
  private final Provider<MemberApi> memberApiProvider;

  private FooterRepository_Factory(Provider<MemberApi> memberApiProvider) {
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public FooterRepository get() {
    // The MemberApi is fetched on every call rather than stored in the factory.
    return newInstance(memberApiProvider.get());
  }

  public static FooterRepository_Factory create(Provider<MemberApi> memberApiProvider) {
    return new FooterRepository_Factory(memberApiProvider);
  }

  public static FooterRepository newInstance(MemberApi memberApi) {
    return new FooterRepository(memberApi);
  }
}
