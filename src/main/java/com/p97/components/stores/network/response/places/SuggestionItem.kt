package com.p97.components.stores.network.response.places

/** A place suggested for a typed search; the screens in the build read none of its fields. */
class SuggestionItem
