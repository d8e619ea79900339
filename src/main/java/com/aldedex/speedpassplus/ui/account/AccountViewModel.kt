/*
 * Backs an account screen by reading user data from the local account DAO, the payment-methods
 * repository and device preferences, and publishing it through LiveData fields and one-shot
 * SingleLiveEvent fields that the UI observes. The fingerprint switch is driven by the UI. The
 * switch value sits in accountFields.fingerprintChecked, and the enable and disable calls act only
 * when it already holds the matching state. Notification toggles only change private flags and a
 * dirty flag. updateNotification later writes those flags to the local settings table and sends
 * them through the notification use case. Because the flags start as false, init() should run
 * first so that getNotificationPreferences can load the stored choices.
 */
package com.aldedex.speedpassplus.ui.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.model.BioToken
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationParams
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.account.model.AccountFields
import com.aldedex.speedpassplus.ui.account.model.EmailSupportData
import com.aldedex.speedpassplus.ui.account.notifications.NotificationsUtils
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricStatus
import com.aldedex.speedpassplus.util.UrlSerializer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The context is the Application instance, which is also handed to AndroidViewModel, so it is
 * never tied to a single screen.
 */
class AccountViewModel @Inject constructor(
    @ApplicationContext var context: Application,
    var useCase: FingerprintUseCase,
    var userAccountDao: UserAccountDao,
    var userInfoUseCase: UserInfoUseCase,
    var notificationUseCase: ChangeNotificationStateUseCase,
    var deviceSpecificPreferences: DeviceSpecificPreferences,
    var washCodesUseCase: WashCodesUseCase,
    var paymentMethodsRepository: PaymentMethodsRepository
) :
    AndroidViewModel(context) {
    companion object {
        /**
         * The same id is posted to both showBottomSheet and showBottomSheetEnabled, so observers
         * tell the sheets apart by which event fires, not by the value.
         */
        const val BOTTOM_SHEET_FINGER_HELPER = 1
    }

    /**
     * These three flags hold the user's unsaved notification choices and are filled from storage
     * by getNotificationPreferences.
     */
    private var isEmailChecked: Boolean = false
    private var isPrintReceiptChecked: Boolean = false
    private var isMarketingChecked: Boolean = false
    /**
     * This is the dirty flag. Any toggle sets it, and updateNotification clears it.
     */
    private var isNotificationChanged: Boolean = false
    private var job = Job()

    var cardList = MutableLiveData<List<PaymentCard>>()
    var paymentHistoryList = MutableLiveData<List<TransactionData>>()
    var accountFields = AccountFields()
    /**
     * SingleLiveEvent fields deliver one-shot UI actions, such as an error message or a sheet to
     * open, unlike the MutableLiveData fields, which hold screen state.
     */
    var errorResponse = SingleLiveEvent<String>()
    var showLoading = SingleLiveEvent<Boolean>()
    var showBottomSheet = SingleLiveEvent<Int>()
    var showBottomSheetEnabled = SingleLiveEvent<Int>()
    val showMembershipsSection = MutableLiveData<Boolean>()
    var passCode = MutableLiveData<String?>()

    fun getCardList() = viewModelScope.launch {
        cardList.postValue(paymentMethodsRepository.getPaymentMethods())
    }

    fun getUserSettings() {
        viewModelScope.launch {
            val settings = userAccountDao.getUserSettings()
            // find returns the first setting with the passcode name. If no such setting exists,
            // null is posted.
            val passCodeValue = settings.find {
                it.NM == UserSettingsFields.passCode_Param
            }?.VAL
            passCode.postValue(passCodeValue)
        }
    }

    fun getPaymentHistoryList() {
        // The history loading lives in the closure object, which receives this view model so it
        // can post into its fields.
        viewModelScope.launch(block = AccountViewModelGetPaymentHistoryListClosure(this))
    }

    fun findMatchingCarWash(transaction: TransactionData, carWashes: List<CarWashCodes>): CarWashCodes? {
        // Returns the first car wash whose globalTransactionId equals the transaction's. An empty
        // list or no match gives null.
        return carWashes.find { it.globalTransactionId.equals(transaction.globalTransactionId) }
    }

    init {
        // This runs at construction. It uses value rather than postValue, so the flag is set
        // synchronously before any observer attaches.
        showMembershipsSection.value = deviceSpecificPreferences.getAARPEnabledStatus()
    }

    var openFeedbackUrl = SingleLiveEvent<String>()
    var notificationEmailReceipt = MutableLiveData<Boolean>()
    var notificationPrintReceipt = MutableLiveData<Boolean>()
    var notificationMarketingOptInt = MutableLiveData<Boolean>()

    private fun getNotificationPreferences() {
        viewModelScope.launch {
            val settings = userAccountDao.getUserSettings()
            val marketingStatus = settings.find { it.NM == UserSettingsFields.emailOptIn }?.VAL
            // Marketing counts as opted in only when the stored value is exactly "1". A missing
            // setting leaves it false.
            isMarketingChecked = marketingStatus == "1"
            val notificationResponse = settings.find { it.NM == UserSettingsFields.receiptPreference }?.VAL
            // The receipt preference decodes into a pair: first is the email receipt and second is
            // the printed receipt.
            val notificationStatus = NotificationsUtils.getStatusFromResponse(notificationResponse)
            isEmailChecked = notificationStatus.first
            isPrintReceiptChecked = notificationStatus.second
            // The private flags are assigned before posting, so later toggles and
            // updateNotification start from the stored values.
            notificationEmailReceipt.postValue(isEmailChecked)
            notificationPrintReceipt.postValue(isPrintReceiptChecked)
            notificationMarketingOptInt.postValue(isMarketingChecked)
        }
    }

    fun init() {
        accountFields.fingerprintEnabled.postValue(BiometricHelper.canAuthenticate(context))
        getNotificationPreferences()
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val info = userAccountDao.getUserAccountInfo()
            accountFields.fullName.value = "${info?.userInfo?.firstName} ${info?.userInfo?.lastName}"
            accountFields.email.value = info?.userInfo?.email
            // This relies on email having been set on the line above. The switch shows as on only
            // when a non-empty encrypted bio token is stored for that email.
            accountFields.fingerprintChecked.value =
                !(
                    deviceSpecificPreferences.getEncryptedBioToken(
                        accountFields.email.value
                    )
                    ).isNullOrEmpty()
        }
    }

    private var _emrLinkedToAARP = MutableLiveData(false)
    val emrLinkedToAARP: LiveData<Boolean>
        get() = _emrLinkedToAARP

    val hasRewardsCard = MutableLiveData<Boolean>()

    fun getMemberships() {
        viewModelScope.launch {
            // Only the first loyalty card is checked. With no card, hasRewardsCard becomes false.
            val loyaltyCard = userAccountDao.getUserLoyaltyCards().firstOrNull()
            hasRewardsCard.value = loyaltyCard != null
            loyaltyCard?.partners
                ?.let { partnerList ->
                    if (partnerList.any { it.code.equals("AARP", ignoreCase = true) }) {
                        _emrLinkedToAARP.value = true
                    }
                }
        }
    }

    fun onFingerPrintInfoClicked() {
        showBottomSheet.value = BOTTOM_SHEET_FINGER_HELPER
    }

    fun onFingerprintResult(fingerprintStatus: BiometricStatus) {
        // Any non-success result turns the switch back off.
        if (fingerprintStatus == BiometricStatus.SUCCESS) {
            enableFingerprint()
        } else {
            accountFields.fingerprintChecked.postValue(false)
        }
    }

    private fun enableFingerprint() {
        // The !! throws if the switch has no value yet. Enrolment proceeds only when the switch is
        // already on.
        if (accountFields.fingerprintChecked.value!!) {
            viewModelScope.launch {
                val response = useCase.enableFingerprint()
                // The response carries the bio token, so only its outcome is logged
                Timber.d("enable fingerprint success: %s", response.first != null)
                // The response is a pair: first carries the success payload and second carries an
                // error message.
                if (response.first != null) {
                    val token = response.first as BioToken
                    // A null or empty token saves nothing and shows no sheet, and the switch stays
                    // on.
                    if (!token.bioToken.isNullOrEmpty()) {
                        BiometricHelper.saveBioToken(
                            token.bioToken,
                            deviceSpecificPreferences
                        )
                        showBottomSheetEnabled.value = BOTTOM_SHEET_FINGER_HELPER
                    }
                } else if (response.second != null) {
                    // On error the switch is reverted and the message is posted for display.
                    accountFields.fingerprintChecked.value = false
                    errorResponse.postValue(response.second)
                }
            }
        }
    }

    fun disableFingerprint() {
        // Disabling proceeds only when the switch is already off. The stored bio token is sent so
        // it can be revoked.
        if (!accountFields.fingerprintChecked.value!!) {
            viewModelScope.launch {
                val response =
                    useCase.disableFingerprint(
                        BiometricHelper.getBioToken(
                            deviceSpecificPreferences
                        )
                    )
                Timber.d(response.toString())
                when {
                    response.first != null -> {
                        Timber.d("success disabling Fingerprint")
                        // Storing an empty string for the current email is what getUserInfo later
                        // reads as fingerprint being off. The error branch below only logs, which
                        // leaves the token in place.
                        deviceSpecificPreferences.setEncryptedBioToken(
                            "",
                            accountFields.email.value
                        )
                    }
                    response.second != null -> {
                        Timber.d("error disabling Fingerprint")
                    }
                }
            }
        }
    }

    fun toggleEmailReceipt(check: Boolean) {
        // Toggles only record the choice. Nothing is saved until updateNotification runs.
        isEmailChecked = check
        isNotificationChanged = true
    }

    fun togglePrintReceipt(check: Boolean) {
        isPrintReceiptChecked = check
        isNotificationChanged = true
    }

    fun toggleMarketingOptIn(check: Boolean) {
        isMarketingChecked = check
        isNotificationChanged = true
    }

    fun generateUrl() {
        // The DAO is read on the IO dispatcher, which is why postValue is used to publish the URL.
        viewModelScope.launch(Dispatchers.IO) {
            val user = userAccountDao.getUserAccountInfo()
            val url = UrlSerializer.getFeedbackUrlFromParams(
                UrlSerializer.UrlParams(
                    "1",
                    user?.userInfo?.firstName,
                    user?.userInfo?.lastName,
                    user?.userInfo?.email,
                )
            )
            openFeedbackUrl.postValue(url)
        }
    }

    suspend fun updateNotification() {
        // Without a toggle since the last save, nothing is written or sent.
        if (!isNotificationChanged) {
            return
        }
        // The flag is cleared before the suspending calls. If storing or sending then fails, the
        // changes are not resent unless the user toggles again.
        isNotificationChanged = false
        // For example, an opted-in user gives "1" and an opted-out user gives "0", the same
        // encoding getNotificationPreferences reads back.
        val isMarketingStatus = if (isMarketingChecked) {
            "1"
        } else {
            "0"
        }
        val notificationStatus =
            NotificationsUtils.getResponseFromStatus(isEmailChecked, isPrintReceiptChecked)
        // Local settings are written only when an account row with an id exists. The remote call
        // below runs either way.
        val internalId = userAccountDao.getUserAccountInfo()?.id
        internalId?.let { id ->
            userAccountDao.insertUserSettings(
                listOf(
                    UserSettings(id, isMarketingStatus, UserSettingsFields.emailOptIn),
                    UserSettings(id, notificationStatus, UserSettingsFields.receiptPreference),
                )
            )
        }
        val parameters = ChangeNotificationParams(isMarketingStatus, notificationStatus)
        notificationUseCase.execute(parameters)
    }

    fun cancelJob() {
        // Cancels the coroutines running in viewModelScope; later launches on it still run.
        viewModelScope.coroutineContext.cancelChildren() }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Holds the section the screen should scroll to, defaulting to the account section.
     */
    var scrollToSection = AccountSection.ACCOUNT

    val emailSupport = SingleLiveEvent<EmailSupportData>()

    fun emailCustomerSupport(option: String) {
        viewModelScope.launch {
            // If the email, the loyalty card number or the version is missing, the launch ends
            // silently and no event fires.
            val userId = deviceSpecificPreferences.getLastConnectedEmail() ?: return@launch
            val userLoyaltyCards = userAccountDao.getUserLoyaltyCards().firstOrNull()
            val loyaltyCardNumber = userLoyaltyCards?.loyaltyCardNumber ?: return@launch
            val version = deviceSpecificPreferences.getLastUpdatedVerion() ?: return@launch
            emailSupport.value = EmailSupportData(
                email = userId,
                emrCard = formatEmrCard(loyaltyCardNumber),
                reason = option,
                appVersion = version
            )
        }
    }

    // Splits the card number into space-separated groups of four digits
    private fun formatEmrCard(emrCard: String): String {
        return buildString {
            // For example, the 16-character number "1234567890123456" gives 4 groups, "1234 5678
            // 9012 3456". An empty string gives 0 groups and an empty result.
            val sectionLength = emrCard.length / 4
            for (i in 0 until sectionLength) {
                // The end index is exclusive, so each group holds characters i*4 through i*4+3.
                append(emrCard.subSequence(i * 4, 4 * i + 4))
                // A space follows every group, and trim removes the one after the last group.
                append(" ")
            }
        }.trim()
    }
}
