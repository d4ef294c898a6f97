/*
 * A subcomponent that injects MemberOrderActivity, taking its presenter bindings from
 * MemberOrderPresenterModule and its repository binding from RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.order

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.order.MemberOrderActivity

@Subcomponent(
    modules = [
        MemberOrderPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberOrderSubComponent: AndroidInjector<MemberOrderActivity> {

    /**
     * The builder seeds the activity instance, which then satisfies the View provider's parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberOrderActivity>()
}
