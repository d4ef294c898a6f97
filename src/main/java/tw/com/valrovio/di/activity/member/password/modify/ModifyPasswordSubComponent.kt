/*
 * A subcomponent that injects ModifyPasswordActivity, with presenter bindings from
 * ModifyPasswordPresenterModule and repository bindings from RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.password.modify

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity

@Subcomponent(
    modules = [
        ModifyPasswordPresenterModule::class,
        RepositoryModule::class
    ]
)
interface ModifyPasswordSubComponent: AndroidInjector<ModifyPasswordActivity> {

    /**
     * The builder seeds the activity instance, which the View provider then returns.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ModifyPasswordActivity>()
}
