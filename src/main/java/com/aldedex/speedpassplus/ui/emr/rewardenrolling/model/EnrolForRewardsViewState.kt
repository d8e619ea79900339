/*
 * Maps an EnrolForEMRVariation to the visibility flags and string resource ids the enrol screen
 * observes. Each LiveData holds no value until init is called. init runs each setter
 * independently, and each setter branches on the variation by itself. The three
 * SSO_SIGNIN_MUST_ENROL_EMR variations hide the back button and the existing-card option and get a
 * header text, while other variations fall to the defaults.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling.model

import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation

class EnrolForRewardsViewState {
    var isAlreadyHaveCardOptionVisible = MutableLiveData<Boolean>()
    var isCancelButtonVisible = MutableLiveData<Boolean>()
    var isToolbarVisible = MutableLiveData<Boolean>()
    var isBackButtonVisible = MutableLiveData<Boolean>()
    /**
     * Nullable because only some variations show a header or footer; null means no text.
     */
    var rewardsDescriptionTop = MutableLiveData<Int?>()
    var rewardsDescription = MutableLiveData<Int>()
    var rewardsDescriptionBottom = MutableLiveData<Int?>()

    fun init(variation: EnrolForEMRVariation) {
        setToolbarState(variation)
        setDescriptionTopText(variation)
        setDescriptionText(variation)
        setDescriptionBottomText(variation)
        setAlreadyHaveOptionVisibility(variation)
        setCancelButtonVisibility(variation)
    }

    private fun setToolbarState(variation: EnrolForEMRVariation) {
        // The toolbar is hidden only for SSO_SIGNUP; every other variation shows it.
        isToolbarVisible.value = variation != EnrolForEMRVariation.SSO_SIGNUP

        // The back button is hidden only for the three must-enrol sign-in variations, while other
        // variations keep it.
        isBackButtonVisible.value = when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR,
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING,
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> false
            else -> true
        }
    }

    private fun setDescriptionTopText(variation: EnrolForEMRVariation) {
        // For example, SSO_SIGNIN_MUST_ENROL_EMR gets sso_must_enrol_header here. It falls to
        // enroll_rewards_msg for the description and gets a null footer, because only the SHARED
        // and EXISTING variations have their own description and footer.
        rewardsDescriptionTop.value = when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> R.string.sso_must_enrol_shared_header
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING -> R.string.sso_must_enrol_existing_header
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR -> R.string.sso_must_enrol_header
            else -> null
        }
    }

    private fun setDescriptionText(variation: EnrolForEMRVariation) {
        rewardsDescription.value = when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> R.string.sso_must_enrol_shared_description
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING -> R.string.sso_must_enrol_existing_description
            else -> R.string.enroll_rewards_msg
        }
    }

    private fun setDescriptionBottomText(variation: EnrolForEMRVariation) {
        rewardsDescriptionBottom.value = when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> R.string.sso_must_enrol_shared_footer
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING -> R.string.sso_must_enrol_existing_footer
            else -> null
        }
    }

    private fun setAlreadyHaveOptionVisibility(variation: EnrolForEMRVariation) {
        // The option is hidden for the same three must-enrol variations as the back button.
        isAlreadyHaveCardOptionVisible.value = when (variation) {
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR,
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_EXISTING,
            EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED -> false
            else -> true
        }
    }

    private fun setCancelButtonVisibility(variation: EnrolForEMRVariation) {
        // Cancel is hidden only for ACCOUNT.
        isCancelButtonVisible.value = variation != EnrolForEMRVariation.ACCOUNT
    }
}
