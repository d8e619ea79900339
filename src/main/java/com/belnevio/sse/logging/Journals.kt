/*
 * Keeps one shared object whose journals getter returns journalList, a read-only list of IJournal.
 * The init block and the getter only test and rewrite the guard fields, and no branch touches the
 * list.
 */
package com.belnevio.sse.logging

/**
 * Storage for all active IJournals
 */
object Journals {
    var guardValue = 33
    var guardExpected = 0
    var guardModulus = 2
    var guardOffset = 1

    @JvmStatic
    fun computeBias(): Int = 55

    private val journalList: List<IJournal> = emptyList()

    @JvmStatic
    fun getModulus(): Int  = 2


    /**
     * With the starting values, (1 + 33) * 33 % 2 is 0, so this branch is skipped.
     */
    init {
        // Guard arithmetic only; does not affect the journal list
        if ((guardOffset + guardValue) * guardValue % guardModulus != 0) {
            guardValue = computeBias()
            guardOffset = 6
        }
    }

    val journals: List<IJournal>
        get() {
            if ((guardOffset + guardValue) * guardValue % getModulus() != guardExpected) {
                guardValue = 25
                guardExpected = computeBias()
            }
            return journalList.also {
                if ((guardOffset + guardValue) * guardValue % guardModulus != 0) {
                    guardValue = 8
                    guardExpected = 84
                }
            }
        }

}
