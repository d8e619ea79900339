/*
 * Each box ties together a file name, a list position and a key alias. The index must match the
 * box's place in the storage's list, so adding or reordering boxes means updating the indices.
 * Changing a uuid or an alias points the box at a different file or key, leaving earlier data
 * unread.
 */
package com.belnevio.sse.core.storage

/**
 * The SDK's encrypted stores. Each box is a SharedPreferences file named by its uuid, sits at its
 * index in the storage's box list (so the indices run 0, 1, 2 in declaration order) and is
 * encrypted with the AES key stored under its key alias.
 * - black: the SDK's own secrets (keys, server keys, signature-file hashes, registration state)
 * - white: the host app's whitebox items
 * - grey: device identifiers and values that may be rebuilt
 */
enum class ColorBoxes(val uuid: String, val index: Int, val key: String) {
    COLORBOX_BLACK("9d5e3c52-0f6e-4c8b-a3a1-5b2f6e7d8c01", 0, "colorbox_black_key"),
    COLORBOX_WHITE("3a7b1f04-6c2d-4e95-b8f0-2d9c4e1a7b62", 1, "colorbox_white_key"),
    COLORBOX_GREY("c4e8a2d6-91b3-47f5-8e0c-6f1d3b5a9e23", 2, "colorbox_grey_key"),
}
