// Stand-in for Google's mobile ads service (com.google.android.gms.ads): the banner size asked for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
