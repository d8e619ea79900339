/*
 * Holds the state for entering a card and classifies a card by its leading digits. updateCardType
 * picks a CardType from firstFourNumber, fullCardNumber and the session's isXomsEnabled flag. It
 * writes that type to fields.cardType and fields.baseCardType when it changed, and hands it to
 * cardTypeEvent on every call. Loading, validity, saved-card and message events are exposed for
 * observers, the loading ones through read-only LiveData views.
 */
package com.aldedex.speedpassplus.ui.payment_method.addexxoncard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.storage.database.model.PaymentCard
import com.aldedex.speedpassplus.ui.payment_method.addexxoncard.model.EmCreditCardFields
import f6.CardValidator
import j9.CardRepository
import l9.CardState
import l9.CardType
import l9.MutableCardState
import o4.SingleLiveEvent
import u4.Preferences
import u6.CardEncryptor
import v6.UserSession

class EMCreditCardViewModel(
    private val session: UserSession,
    private val cardRepository: CardRepository,
    private val preferences: Preferences,
    private val cardEncryptor: CardEncryptor,
    private val cardValidator: CardValidator,
) : ViewModel() {

    /**
     * These card states are lateinit and nothing here assigns them, so reading one before it is
     * set elsewhere throws UninitializedPropertyAccessException.
     */
    lateinit var number: CardState
    lateinit var numberSource: MutableCardState
    lateinit var cvv: CardState
    lateinit var cvvSource: MutableCardState
    lateinit var expiry: CardState
    lateinit var expirySource: CardState
    lateinit var cardType: MutableCardState
    lateinit var cardTypeSource: MutableCardState

    val cardTypeEvent = SingleLiveEvent<CardType>()

    private var isFirstEntry: Boolean = true
    var fields: EmCreditCardFields = EmCreditCardFields()
    val validityEvent = SingleLiveEvent<Boolean>()
    val savedCardEvent = SingleLiveEvent<PaymentCard>()
    val messageEvent = SingleLiveEvent<String>()

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingEventView: LiveData<Boolean> get() = loadingEvent
    private val loadingState = MutableLiveData(false)
    val loadingStateView: LiveData<Boolean> get() = loadingState

    /**
     * Branches are checked in order, so "7302" with 4195 reaches the first two branches before the
     * plain "7302" case. With XOMS enabled the result is XOMS. With it disabled, cardType is XOMC
     * and baseCardType is XOMS. Other "7302" numbers give XOMC, "7187" gives XOMB and anything
     * else gives UNKNOWN.
     */
    fun updateCardType(fullCardNumber: Int, firstFourNumber: String) {
        val existingCardType = fields.cardType

        if (firstFourNumber == "7302" && fullCardNumber == 4195 && session.isXomsEnabled) {
            val updateCardType = CardType.XOMS
            if (existingCardType != updateCardType) {
                fields.baseCardType = updateCardType
                fields.cardType = updateCardType
            }
            cardTypeEvent.j(updateCardType)
        } else if (firstFourNumber == "7302" && fullCardNumber == 4195 && !session.isXomsEnabled) {
            val updateCardType = CardType.XOMC
            // The extra baseCardType check matters when cardType is already XOMC from the plain
            // "7302" branch. For example, "7302" with 1000 leaves base XOMC. A later call with
            // "7302" and 4195 then keeps cardType XOMC but still moves base to XOMS.
            if (existingCardType != updateCardType || fields.baseCardType != CardType.XOMS) {
                fields.baseCardType = CardType.XOMS
                fields.cardType = updateCardType
            }
            cardTypeEvent.j(updateCardType)
        } else if (firstFourNumber == "7302") {
            val updateCardType = CardType.XOMC
            if (existingCardType != updateCardType) {
                fields.baseCardType = updateCardType
                fields.cardType = updateCardType
            }
            cardTypeEvent.j(updateCardType)
        } else if (firstFourNumber == "7187") {
            val updateCardType = CardType.XOMB
            if (existingCardType != updateCardType) {
                fields.baseCardType = updateCardType
                fields.cardType = updateCardType
            }
            cardTypeEvent.j(updateCardType)
        } else {
            // UNKNOWN is written to both fields unconditionally, even when they already hold it.
            val updateCardType = CardType.UNKNOWN
            fields.baseCardType = updateCardType
            fields.cardType = updateCardType
            cardTypeEvent.j(updateCardType)
        }
    }
}
