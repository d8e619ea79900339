package com.aldedex.speedpassplus.storage

import com.aldedex.speedpassplus.pojos.model.RewardsFTModel
import com.google.gson.reflect.TypeToken

/**
 * A TypeToken to allow for GSON to map JSON to a [RewardsFTModel].
 */
class DeviceSpecificPreferencesGetRewardsModelClosure : TypeToken<RewardsFTModel?>()
