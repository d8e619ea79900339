/*
 * Reads and writes payment cards and wallet-default settings through a local DAO, and uses a
 * wallet utility to see whether Google Pay and Samsung Pay are ready. Reads build the card list
 * from stored cards, put synthetic wallet entries in front, then flag one wallet as default using
 * the saved settings. makeDefault first writes both wallet settings, then rewrites the stored
 * cards' default flags, so reads and writes share the same setting rows.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import javax.inject.Inject

class PaymentMethodsLocalDataSource @Inject constructor(
    private val userDao: UserAccountDao,
    var digitalWalletsUtility: DigitalWalletsUtility
) : PaymentMethodsDataSource {

    override suspend fun fetchPaymentMethods(): Pair<List<PaymentCard>?, String> {
        throw UnsupportedOperationException()
    }

    /**
     * assignDefault changes the fresh list in place, so the returned cards already carry the
     * chosen default.
     */
    override suspend fun getPaymentMethods(): List<PaymentCard> {
        val cards = getPaymentCards()
        assignDefault(cards)
        return cards;
    }

    /**
     * This is true only when a wallet is ready and its saved setting is exactly "1". A saved "1"
     * for a wallet that is not ready does not count.
     */
    override suspend fun isWalletDefault(): Boolean {
        val settings = userDao.getUserSettings()
        val googlePayStatus = digitalWalletsUtility.checkGooglePay()
        val samsungPayStatus = digitalWalletsUtility.checkSamsungPayStatus()
        val isGooglePayDefault = settings.find { it.NM == UserSettingsFields.defaultGPay }?.VAL == "1"
        val isSamsungPayDefault = settings.find { it.NM == UserSettingsFields.defaultSPay }?.VAL == "1"

        return (googlePayStatus == GooglePayStatus.READY && isGooglePayDefault) ||
                (samsungPayStatus == SamsungPayStatus.Ready && isSamsungPayDefault)
    }

    // Stored cards, with the ready digital wallets placed in front
    private suspend fun getPaymentCards(): MutableList<PaymentCard> {
        // Both wallets are inserted at index 0, Samsung first, so when both are ready the order is
        // Google Pay, Samsung Pay, then stored cards.
        val cards = userDao.getUserCards().toMutableList()
        if (hasSamsungPay())
            cards.add(0, PaymentCard(muid = PaymentCardType.SAMSUNG_PAY.name, cardType = "Samsung Pay", userId = ""))
        if (hasGooglePay())
            cards.add(0, PaymentCard(muid = PaymentCardType.GOOGLE_PAY.name, cardType = "Google Pay", userId = ""))
        return cards
    }

    private suspend fun hasSamsungPay(): Boolean {
        return digitalWalletsUtility.checkSamsungPayStatus() == SamsungPayStatus.Ready
    }

    private suspend fun hasGooglePay(): Boolean {
        return digitalWalletsUtility.checkGooglePay() == GooglePayStatus.READY
    }

    // Marks one ready wallet as default; Google Pay wins unless Samsung Pay is the saved default
    private suspend fun assignDefault(cards: List<PaymentCard>) {
        val settings = userDao.getUserSettings()
        val hasActiveGooglePay =
            settings.find { it.NM == UserSettingsFields.defaultGPay }?.VAL == "1"
        val hasActiveSamsungPay =
            settings.find { it.NM == UserSettingsFields.defaultSPay }?.VAL == "1"
        val shouldActivateSamsungPay =
            hasSamsungPay() && (hasActiveSamsungPay || noDefaultReady(cards))
        val shouldActivateGooglePay =
            hasGooglePay() && (hasActiveGooglePay || noDefaultReady(cards)) && (!hasSamsungPay() || !hasActiveSamsungPay)

        if (shouldActivateGooglePay) {
            cards.find { it.muid == PaymentCardType.GOOGLE_PAY.name }?.isDefault = true
        }
        else {
            if (shouldActivateSamsungPay) {
                cards.find { it.muid == PaymentCardType.SAMSUNG_PAY.name }?.isDefault = true
            }
        }
    }

    // True when there is no non-wallet card, or every one of them is an unverified checking account
    private fun noDefaultReady(cards: List<PaymentCard>): Boolean {
        val cardField = cards.filter { !(it.isWallet) }
        return if (cardField.isNullOrEmpty()) {
            true
        } else {
            // A list with only unverified checking accounts gives no match, so the result is true.
            cardField.find { !it.isUnverifiedChecking } == null
        }
    }

    override suspend fun makeDefault(card: PaymentCard): Pair<Boolean, String?> {
        // Settings are written before the cards, so the wallet flags change even when the chosen
        // card is not a wallet.
        setDefaultStatusForWallet(card)
        val cards = userDao.getUserCards().toMutableList()
        // Each stored card is set true only when its muid matches, so at most the chosen card
        // stays default.
        cards.forEach {
            it.isDefault = it.muid == card.muid
        }
        userDao.updateCards(cards)

        // This path always reports success with an empty message.
        return Pair(true, "")
    }

    override suspend fun delete(card: PaymentCard): Pair<Boolean, String?> {
        throw UnsupportedOperationException()
    }

    override suspend fun updatePaymentMethods(cards: List<PaymentCard>) {
        val userInfo = userDao.getUserAccountInfo()
        // If there is no account info or email, every card gets an empty userId.
        val userName = userInfo?.userInfo?.email ?: ""

        for (card in cards) {
            // The caller's card objects are changed before they are saved.
            card.userId = userName
        }

        userDao.updateCards(cards)
    }


    private suspend fun setDefaultStatusForWallet(paymentCard: PaymentCard) {
        val userInfo = userDao.getUserAccountInfo()
        // This setting uses the account id, not the email that updatePaymentMethods stores on
        // cards.
        val userId = userInfo?.id ?: ""

        val userSettingSamsung = buildUserSettingForWalletType(
            userId,
            paymentCard,
            PaymentCardType.SAMSUNG_PAY
        )
        val userSettingGoogle =
            buildUserSettingForWalletType(userId, paymentCard, PaymentCardType.GOOGLE_PAY)

        // Both rows are always written, so choosing one wallet sets the other to "0".
        userDao.insertUserSettings(listOf(userSettingSamsung, userSettingGoogle))
    }

    private fun buildUserSettingForWalletType(
        userId: String,
        paymentCard: PaymentCard,
        walletType: PaymentCardType
    ): UserSettings {
        val nMValue = getNMvalue(walletType)
        val valValue = getVALvalue(paymentCard, walletType)

        return UserSettings(userId, VAL = valValue, NM = nMValue)
    }

    private fun getNMvalue(walletType: PaymentCardType): String {
        return when (walletType) {
            // Every wallet type other than GOOGLE_PAY maps to the Samsung Pay setting name.
            PaymentCardType.GOOGLE_PAY -> UserSettingsFields.defaultGPay
            else -> UserSettingsFields.defaultSPay
        }
    }

    private fun getVALvalue(paymentCard: PaymentCard, walletType: PaymentCardType): String {
        return when {
            // The value is "1" only when the card's muid equals the wallet type name, as it does
            // for the synthetic wallet entries.
            paymentCard.muid == walletType.name -> "1"
            else -> "0"
        }
    }
}
