/*
 * Top-level model that holds every package digest entry in one list, which defaults to empty.
 */
package com.belnevio.sse.models

data class AndroidMessageDigestContainer(
    val packages: List<AndroidMessageDigest> = emptyList()
)
