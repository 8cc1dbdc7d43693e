// Stand-in for Google Play services' task (Task, scrambled d.g.a.b.m.g_2). The stand-in APIs finish their
// tasks when they make them, so a listener hears the outcome as soon as it is added.
package d.g.a.b.m;

import android.app.Activity;

public class g_2 {
    public final Object result;
    public final Exception exception;

    public g_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; throws the failure when it is of the given type. */
    public <X extends Throwable> Object a(Class<X> failureType) throws X {
        if (exception != null) {
            if (failureType.isInstance(exception)) {
                throw failureType.cast(exception);
            }
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Adds a success listener. */
    public g_2 a(Activity activity, e_2 listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    /** Adds a failure listener. */
    public g_2 a(Activity activity, d_2 listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
