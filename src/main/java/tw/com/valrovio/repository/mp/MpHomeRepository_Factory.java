/*
 * Builds a MpHomeRepository for Dagger from an injected MpHomeApi provider. create wraps the
 * provider, and each get asks it for an API and passes that API to newInstance.
 */
package tw.com.valrovio.repository.mp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.mp.MpHomeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MpHomeRepository_Factory implements Factory<MpHomeRepository> {
  private final Provider<MpHomeApi> mpHomeApiProvider;

  private MpHomeRepository_Factory(Provider<MpHomeApi> mpHomeApiProvider) {
    this.mpHomeApiProvider = mpHomeApiProvider;
  }

  @Override
  public MpHomeRepository get() {
    // A new repository is built on every get. Whether the MpHomeApi is shared depends on the
    // provider passed to create.
    return newInstance(mpHomeApiProvider.get());
  }

  public static MpHomeRepository_Factory create(Provider<MpHomeApi> mpHomeApiProvider) {
    return new MpHomeRepository_Factory(mpHomeApiProvider);
  }

  public static MpHomeRepository newInstance(MpHomeApi mpHomeApi) {
    return new MpHomeRepository(mpHomeApi);
  }
}
