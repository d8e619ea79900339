package android.support.v4.media;

/**
 * Static int helper that code shrinking outlined from the SDK's guard checks: every call site
 * writes the same expression inline beside it, {@code (a + b) * c % d}.
 */
public final class a_2 {

    private a_2() {
    }

    public static int a(int a, int b, int c, int d) {
        return (a + b) * c % d;
    }
}
