/*
 * A subcomponent that injects MemberOrderDetailActivity, joining the detail presenter module with
 * RepositoryModule so both of the presenter's arguments resolve.
 */
package tw.com.valrovio.di.activity.member.order.detail

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity

@Subcomponent(
    modules = [
        MemberOrderDetailPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberOrderDetailSubComponent: AndroidInjector<MemberOrderDetailActivity> {

    /**
     * The builder seeds the activity instance, and that instance is the one returned as the View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberOrderDetailActivity>()
}
