/*
 * Dagger module for the main screen that binds MainActivity as MainContract.View and builds the
 * presenter from that view plus member and notification repositories.
 */
package tw.com.valrovio.di.activity.main

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.INotificationRepository
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainContract
import tw.com.valrovio.ui.MainPresenter

@Module
class MainPresenterModule {

    /**
     * Binds the concrete activity to its contract interface for the presenter below.
     */
    @Provides
    fun mainActivityProvider(activity: MainActivity)
            :MainContract.View = activity

    /**
     * Arguments are passed in the order view, member repository, notification repository, which is
     * the order MainPresenter's constructor takes.
     */
    @Provides
    fun mainPresenterProvider(
            view: MainContract.View,
            memberRepository:IMemberRepository,
            notificationRepository:INotificationRepository
    ):MainContract.Presenter = MainPresenter(view, memberRepository, notificationRepository)
}
