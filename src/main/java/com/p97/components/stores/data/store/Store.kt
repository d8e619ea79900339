package com.p97.components.stores.data.store

/** Stand-in for the P97 stores SDK's station model, which is not in the tree: the nearest-station state and the home info hold them, and no compiled code reads a field. */
class Store
