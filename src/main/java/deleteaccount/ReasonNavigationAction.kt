/*
 * Payload of DeleteAccountReasonViewModel.navigationEvent, wrapped in Event.
 */
package deleteaccount

enum class ReasonNavigationAction { BACK, NEXT }
