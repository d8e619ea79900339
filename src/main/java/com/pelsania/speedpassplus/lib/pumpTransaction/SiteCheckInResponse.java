/*
 * Callback for site check-in: a parsed StationInfo, or an error code string.
 */
package com.pelsania.speedpassplus.lib.pumpTransaction;

import com.pelsania.speedpassplus.lib.models.StationInfo;

public abstract class SiteCheckInResponse {

	public abstract void onSuccess(StationInfo stationInfo);

	public abstract void onFailure(String errorString);
}
