package com.p97.components.stores.data.store

/** A station of the nearest-station list; the screens in the build read none of its fields. */
class Store
