package com.p97.components.stores.data

/**
 * One station filter the filter sheet offers: the category it is listed under ("Station", "Fuel",
 * "Fuel Grades", "Services") and the key of its label in the translations.
 */
data class Filter(
    val category: String,
    val localizationKey: String,
)
