// Stand-in for the Masterpass checkout SDK's UpdateLegalDocsResponse, absent from the tree: no caller here reads or fills any of its fields.
package com.sylatix.mp.checkout;

final class UpdateLegalDocsResponse {
}
