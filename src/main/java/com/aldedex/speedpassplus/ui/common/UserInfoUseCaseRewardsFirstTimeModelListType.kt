/*
 * Gson type token describing a list of RewardsFTModel for generic deserialization.
 */
package com.aldedex.speedpassplus.ui.common

import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel
import com.google.gson.reflect.TypeToken

class UserInfoUseCaseRewardsFirstTimeModelListType internal constructor() :
    TypeToken<List<RewardsFTModel>>()
