/*
 * Produces RegisterPresenter instances by combining a RegisterContract.RegisterView and an
 * IMemberRepository, each obtained from its own provider when get() runs.
 */
package tw.com.valrovio.ui.member.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final Provider<RegisterContract.RegisterView> viewProvider;
    private final Provider<IMemberRepository> memberRepositoryProvider;

    public RegisterPresenter_Factory(Provider<RegisterContract.RegisterView> viewProvider,
            Provider<IMemberRepository> memberRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public RegisterPresenter get() {
        return new RegisterPresenter(viewProvider.get(), memberRepositoryProvider.get());
    }

    /**
     * Static alternative to the constructor that returns the same factory typed as
     * Factory<RegisterPresenter>; it stores the providers without calling them, so no view or
     * repository is fetched until get() is called.
     */
    public static Factory<RegisterPresenter> create(
            Provider<RegisterContract.RegisterView> viewProvider,
            Provider<IMemberRepository> memberRepositoryProvider) {
        return new RegisterPresenter_Factory(viewProvider, memberRepositoryProvider);
    }
}
