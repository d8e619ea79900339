/*
 * Loads the user's loyalty cards once, when the view model is created, in viewModelScope, and
 * publishes values derived from them as LiveData for the binding. The three visibility properties
 * expose one shared flag, so they always switch together. Until the load ends, the flag is false
 * and the value and label are unset.
 */
package accountinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import kotlinx.coroutines.launch

/**
 * The info step as FragmentInfoDeleteAccountBinding binds it: the rewards points the user loses
 * with the account (value and card label), shown only when the account holds a rewards card.
 */
class DeleteAccountInfoViewModel(private val userAccountDao: UserAccountDao) : ViewModel() {

    private val points = MutableLiveData<Int>()
    private val label = MutableLiveData<String>()
    private val hasCard = MutableLiveData(false)

    @JvmField
    val appVersionPointerValue: LiveData<Int> = points

    @JvmField
    val appVersionPointerLabel: LiveData<String> = label

    @JvmField
    val emrImageVisible: LiveData<Boolean> = hasCard

    @JvmField
    val pointCardVisible: LiveData<Boolean> = hasCard

    @JvmField
    val pointGroupVisible: LiveData<Boolean> = hasCard

    init {
        viewModelScope.launch {
            val cards = userAccountDao.getUserLoyaltyCards()
            // Each balance is parsed as a decimal and truncated, and a null or unparsable one
            // counts as 0, so "12.9", "abc" and null sum to 12.
            points.value = cards.sumOf { it.balanceUnits?.toDoubleOrNull()?.toInt() ?: 0 }
            label.value = cards.firstOrNull()?.let { it.cardNickname ?: it.loyaltyCardNumber }
            hasCard.value = cards.isNotEmpty()
        }
    }
}
