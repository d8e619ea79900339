/*
 * Single-field data class wrapping a nullable VaultData, which is null when the class is built
 * without arguments.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class GetVaultCardResponseObject(var data: VaultData? = null)
