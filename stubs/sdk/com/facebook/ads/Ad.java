// Stand-in for Facebook Audience Network's Ad: the common type of the stand-in ads, which the
// listeners get back and compare with the ad they asked for.
package com.facebook.ads;

public interface Ad {
}
