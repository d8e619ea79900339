package com.aldedex.speedpassplus.storage

import com.aldedex.speedpassplus.pojos.model.DisplayedConsentModel
import com.google.gson.reflect.TypeToken

/**
 * A TypeToken to allow for GSON to map JSON to a List of
 * [com.aldedex.speedpassplus.pojos.model.DisplayedConsentModel] objects.
 */
class DeviceSpecificPreferencesGetDisplayedConsentsListClosure : TypeToken<List<DisplayedConsentModel>>()
