/*
 * Supplies the register screen's view for injection. It takes the RegisterActivity from
 * activityProvider, passes it to RegisterPresenterModule.registerActivityProvider, and returns the
 * result typed as RegisterContract.RegisterView.
 */
package tw.com.valrovio.di.activity.member.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.register.RegisterActivity;
import tw.com.valrovio.ui.member.register.RegisterContract;

public final class RegisterPresenterModule_RegisterActivityProviderFactory implements Factory<RegisterContract.RegisterView> {
    private final RegisterPresenterModule module;
    private final Provider<RegisterActivity> activityProvider;

    public RegisterPresenterModule_RegisterActivityProviderFactory(RegisterPresenterModule module, Provider<RegisterActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public RegisterContract.RegisterView get() {
        // Each call fetches the activity again and invokes the module method again, and nothing is
        // cached here. A null result throws NullPointerException with the message below instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.registerActivityProvider(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RegisterContract.RegisterView> create(RegisterPresenterModule module, Provider<RegisterActivity> activityProvider) {
        return new RegisterPresenterModule_RegisterActivityProviderFactory(module, activityProvider);
    }

}
