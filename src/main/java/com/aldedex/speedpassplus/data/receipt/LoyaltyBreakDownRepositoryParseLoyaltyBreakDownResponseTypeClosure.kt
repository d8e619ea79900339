/*
 * Subclasses Gson's TypeToken to capture DTOLoyaltyBreakDown as a type for JSON parsing.
 */
package com.aldedex.speedpassplus.data.receipt

import com.aldedex.speedpassplus.data.receipt.model.DTOLoyaltyBreakDown
import com.google.gson.reflect.TypeToken

class LoyaltyBreakDownRepositoryParseLoyaltyBreakDownResponseTypeClosure : TypeToken<DTOLoyaltyBreakDown>()
