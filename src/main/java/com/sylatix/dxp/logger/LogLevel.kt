/*
 * compareTo follows declaration order, so ERROR compares greater than WARNING.
 */
package com.sylatix.dxp.logger

/**
 * Levels from the most to the least detailed; CRASH is for a fatal error report.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRASH
}
