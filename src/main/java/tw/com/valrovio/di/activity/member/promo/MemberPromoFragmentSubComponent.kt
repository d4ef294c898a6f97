/*
 * Declares the subcomponent that injects MemberPromoFragment using the fragment presenter module
 * and RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.promo.MemberPromoFragment

@Subcomponent(modules = [(MemberPromoFragmentPresenterModule::class), (RepositoryModule::class)])
interface MemberPromoFragmentSubComponent : AndroidInjector<MemberPromoFragment>{
    /**
     * The builder seeds the fragment instance, and the fragment provider consumes it as its
     * parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberPromoFragment>()
}
