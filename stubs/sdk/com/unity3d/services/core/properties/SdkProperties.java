// Stand-in for Unity Ads' SdkProperties: whether UnityAdsImplementation.initialize has run.
package com.unity3d.services.core.properties;

public class SdkProperties {

    public static boolean _initialized;
}
