package com.p97.components.stores.data.store

/** Stand-in for the P97 stores SDK's station model, which is not in the tree: the nearest-station state holds one and reads none of its fields. */
class Store
