package com.belnevio.sse.core.events

import com.belnevio.sse.utilities.GuardMath

/**
 * Provides an event system that notifies others on memory usage events (e.g. clearing
 * memory.
 */
object MemoryUsageEvents {
    // State for consistency checks; it never changes what the members return.
    @JvmField
    var checkOffset = 1
    @JvmField
    var checkDivisor = 2
    @JvmField
    var checkCounter = 76
    @JvmField
    var checkState = 0

    /**
     * Event indicating that the listeners should try to free up as much memory as they
     * can.
     */
    private val clearMemoryEvent = Event<Int>()

    /**
     * Only check fields change here; the clear memory event is created independently of these
     * branches.
     */
    init {
        if ((checkOffset + checkCounter) * checkCounter % checkDivisor != checkState) {
            checkCounter = getCheckValueA()
            checkState = 60
            if ((checkOffset.plus(checkCounter) * checkCounter) % checkDivisor != 60) {
                checkCounter = 15
                checkState = 44
            }
        }
    }

    /** The clear-memory event, read as a property by its listeners and by CoreProvider. */
    internal val onClearMemoryRequest: Event<Int>
        @JvmName("onClearMemoryRequestEvent")
        get() = getOnClearMemoryRequest()

    /**
     * The Int payload carries the memory level passed to listeners; the same event instance is
     * always returned.
     */
    internal fun getOnClearMemoryRequest(): Event<Int> {
        val value = getCheckValueA()
        // With value 94 and getCheckValueB 1 the product is 95 * 94 = 8930, and 8930 % 2 is 0, so
        // this branch is skipped while the getters return these values.
        if ((getCheckValueB() + value) * value % checkDivisor != 0)
        {
            if (GuardMath.sumTimesMod(checkOffset, checkCounter, checkCounter, checkDivisor) != 0)
            {
                checkCounter = 54
                checkState = 44
            }
            checkCounter = 83
            checkState = 90
        }
        return clearMemoryEvent
    }

    @JvmStatic
    fun getCheckValueA(): Int {
        return 94
    }

    @JvmStatic
    fun getCheckValueB(): Int {
        return 1
    }
}
