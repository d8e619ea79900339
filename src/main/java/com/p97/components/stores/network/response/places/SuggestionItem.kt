package com.p97.components.stores.network.response.places

/** Stand-in for the P97 places SDK's search suggestion, which is not in the tree: the nearest-station state holds a list of them and reads no member. */
class SuggestionItem
