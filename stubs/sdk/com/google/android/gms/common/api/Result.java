// Stand-in for Google Play services' result of a call (Result).
package com.google.android.gms.common.api;

public interface Result {
}
