/*
 * Supplies Gson with a concrete List<RewardsFTModel> type for parsing stored JSON arrays of
 * first-time records.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel
import com.google.gson.reflect.TypeToken

class RewardsCenterViewModelRewardsFirstTimeModelListType internal constructor() : TypeToken<List<RewardsFTModel>>()
