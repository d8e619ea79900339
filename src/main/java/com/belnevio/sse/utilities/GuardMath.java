/*
 * Pure int arithmetic: (2 + 3) * 4 % 7 gives 6. Sums and products wrap on overflow, and a d of
 * zero throws ArithmeticException.
 */
package com.belnevio.sse.utilities;

/**
 * Static int helper that code shrinking outlined from the SDK's guard checks: every call site
 * writes the same expression inline beside it, {@code (a + b) * c % d}.
 */
public final class GuardMath {

    private GuardMath() {
    }

    public static int sumTimesMod(int a, int b, int c, int d) {
        return (a + b) * c % d;
    }
}
