/*
 * A subcomponent that injects MemberPaxActivity, combining the pax presenter module with
 * RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.pax

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.pax.MemberPaxActivity

@Subcomponent(
    modules = [
        MemberPaxPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberPaxSubComponent: AndroidInjector<MemberPaxActivity> {

    /**
     * The builder seeds the activity instance, and that instance satisfies the View binding.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<MemberPaxActivity>()
}
