// Stand-in for Google Play services' finished tasks (scrambled d.g.a.b.h.j.z).
package d.g.a.b.h.j;

import d.g.a.b.m.g_2;

public class z {
    /** A task that failed with the exception. */
    public static g_2 a(Exception exception) {
        return new g_2(null, exception);
    }

    /** A task that succeeded with the result. */
    public static g_2 b(Object result) {
        return new g_2(result, null);
    }
}
