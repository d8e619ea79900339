package com.p97.components.stores.data

/**
 * Written in place of the absent P97 stores SDK model, with the fields its callers read: one
 * station filter the filter sheet offers: the category it is listed under ("Station", "Fuel",
 * "Fuel Grades", "Services") and the key of its label in the translations.
 */
data class Filter(
    val category: String,
    val localizationKey: String,
) : java.io.Serializable
