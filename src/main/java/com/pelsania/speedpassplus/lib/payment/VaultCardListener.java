/*
 * Vault request callback; onFailure receives null for transport or parse errors, otherwise the
 * mapped non-success ResponseCode.
 */
package com.pelsania.speedpassplus.lib.payment;

import com.pelsania.speedpassplus.lib.common.ResponseCode;

public interface VaultCardListener {
	void onSuccess(VaultCardResponseObject vce);

	void onFailure(ResponseCode responseCode);


}
