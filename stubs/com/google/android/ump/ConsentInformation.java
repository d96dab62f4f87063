// Stand-in for Google's User Messaging Platform (UMP) consent information.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
