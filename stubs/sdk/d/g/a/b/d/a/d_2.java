// Stand-in for a Google Play services API client bound to an activity (scrambled d.g.a.b.d.a.d_2), as SafetyNet hands it out.
package d.g.a.b.d.a;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class d_2 {
    /** The client calls go through. */
    public final GoogleApiClient zabk;

    public d_2(Context context) {
        zabk = new GoogleApiClient.a_2(context).a();
    }
}
