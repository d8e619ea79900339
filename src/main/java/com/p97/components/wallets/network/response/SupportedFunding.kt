package com.p97.components.wallets.network.response

/**
 * Stand-in for the P97 wallets SDK's supported-funding model, which is not in the tree: the home
 * info response holds a list of them and nothing reads a member.
 */
class SupportedFunding
