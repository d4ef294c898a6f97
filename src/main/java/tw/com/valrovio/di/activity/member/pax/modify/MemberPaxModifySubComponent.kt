/*
 * A subcomponent that injects MemberPaxModifyActivity, joining the pax modify presenter module
 * with RepositoryModule so the repository argument has a binding.
 */
package tw.com.valrovio.di.activity.member.pax.modify

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity

@Subcomponent(
    modules = [
        MemberPaxModifyPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberPaxModifySubComponent : AndroidInjector<MemberPaxModifyActivity> {

    /**
     * The builder seeds the activity instance, and that instance is what the View provider hands
     * back.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberPaxModifyActivity>()
}
