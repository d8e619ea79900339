package com.belnevio.uba

/**
 * An upload was asked for before the upload URL was set.
 */
class UbaUrlNotSetException : Exception("UBA upload URL is not set")
