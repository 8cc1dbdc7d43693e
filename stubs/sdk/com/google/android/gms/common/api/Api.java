// Stand-in for a Google Play services API's handle (Api), added to a GoogleApiClient by its builder.
package com.google.android.gms.common.api;

public class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
