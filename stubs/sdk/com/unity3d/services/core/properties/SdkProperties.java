package com.unity3d.services.core.properties;

/**
 * Stand-in for Unity Ads' SdkProperties: whether UnityAdsImplementation.initialize has run.
 */
public class SdkProperties {

    public static boolean _initialized;
}
