/*
 * Subclasses Gson's TypeToken so DTOLoyaltyHistory can be passed as a type when parsing JSON.
 */
package com.aldedex.speedpassplus.data.receipt.datasource

import com.aldedex.speedpassplus.data.receipt.model.DTOLoyaltyHistory
import com.google.gson.reflect.TypeToken

class RemoteLoyaltyHistoryDataSourceParseLoyaltyHistoryResponseTypeClosure : TypeToken<DTOLoyaltyHistory>()
