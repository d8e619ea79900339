package com.p97.components.wallets.network.response

/**
 * Stand-in for the P97 wallets SDK's card-on-file model, which is not in the tree: the add-card
 * state only holds a list of them and reads no member.
 */
class CoFPaymentCard
