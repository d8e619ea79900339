/*
 * Ties the Gson DTOLoyaltyBreakDown to the domain LoyaltyBreakDown through the Mapper interface.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers

import com.aldedex.speedpassplus.data.common.model.Mapper
import com.aldedex.speedpassplus.data.receipt.model.DTOLoyaltyBreakDown
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyBreakDown

class LoyaltyBreakDownMapper : Mapper<DTOLoyaltyBreakDown, LoyaltyBreakDown>
