package app.util;

/**
 * Small static helpers of app.util.
 */
public final class Util {

    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
