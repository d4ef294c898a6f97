/*
 * Declares the subcomponent that injects MemberPromoActivity from the activity presenter module
 * together with RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.promo.MemberPromoActivity

@Subcomponent(modules = [(MemberPromoActivityPresenterModule::class), (RepositoryModule::class)])
interface MemberPromoActivitySubComponent : AndroidInjector<MemberPromoActivity> {
    /**
     * The activity given to the builder is bound as a seed instance, which is how the activity
     * provider receives it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberPromoActivity>()
}
