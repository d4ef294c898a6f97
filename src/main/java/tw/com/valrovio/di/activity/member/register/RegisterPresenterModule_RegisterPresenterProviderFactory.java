/*
 * Builds the register presenter on demand. get() pulls a RegisterView and an IMemberRepository
 * from its two providers and passes both to RegisterPresenterModule.registerPresenterProvider. The
 * view input has the same type the register activity factory yields, so that factory can serve as
 * viewProvider.
 */
package tw.com.valrovio.di.activity.member.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.member.register.RegisterContract;

public final class RegisterPresenterModule_RegisterPresenterProviderFactory implements Factory<RegisterContract.RegisterPresenter> {
    private final RegisterPresenterModule module;
    private final Provider<RegisterContract.RegisterView> viewProvider;
    private final Provider<IMemberRepository> memberRepositoryProvider;

    public RegisterPresenterModule_RegisterPresenterProviderFactory(RegisterPresenterModule module, Provider<RegisterContract.RegisterView> viewProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public RegisterContract.RegisterPresenter get() {
        // Java evaluates arguments left to right, so the view is obtained before the repository.
        // Each call builds through the module again, and a null presenter ends in a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.registerPresenterProvider(viewProvider.get(), memberRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RegisterContract.RegisterPresenter> create(RegisterPresenterModule module, Provider<RegisterContract.RegisterView> viewProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        return new RegisterPresenterModule_RegisterPresenterProviderFactory(module, viewProvider, memberRepositoryProvider);
    }

}
