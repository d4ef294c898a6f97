/*
 * Singleton-scoped Dagger component that exposes the one Retrofit instance NetworkModule builds.
 */
package tw.com.valrovio.di.network

import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
@Component(modules = [NetworkModule::class])
interface NetworkComponent {
    fun retrofit(): Retrofit
}
