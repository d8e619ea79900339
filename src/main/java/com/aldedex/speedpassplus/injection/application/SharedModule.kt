/*
 * Binds two implementations of the same PaymentMethodsDataSource type, told apart only by the
 * Local and Remote qualifiers. The local one is built from the Room DAO and the digital-wallet
 * helper. The remote one is built from the shared WLAdapterService and user preferences. Neither
 * is scoped, so each injection gets a fresh instance.
 */
package com.aldedex.speedpassplus.injection.application

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsDataSource
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsLocalDataSource
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRemoteDataSource
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility

import dagger.Module
import dagger.Provides

@Module
class SharedModule {

    /**
     * Without these qualifiers both providers would bind the same key and Dagger would reject the
     * graph as a duplicate binding.
     */
    @Provides
    @LocalPaymentMethodsDataSource
    fun providesPaymentMethodsLocalDataSource(
        userDao: UserAccountDao,
        digitalWalletsUtility: DigitalWalletsUtility
    ): PaymentMethodsDataSource = PaymentMethodsLocalDataSource(userDao, digitalWalletsUtility)

    @Provides
    @RemotePaymentMethodsDataSource
    fun providesPaymentMethodsRemoteDataSource(
        wlAdapterService: WLAdapterService,
        userSpecificPreferences: UserSpecificPreferences
    ): PaymentMethodsDataSource = PaymentMethodsRemoteDataSource(wlAdapterService, userSpecificPreferences)

}
