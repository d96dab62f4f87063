// Stand-in for skydoves PowerMenu's MenuAnimation (com.skydoves:powermenu is not served): how the
// popup appears.
package com.skydoves.powermenu;

public enum MenuAnimation {
    /**
     * PowerMenu offers more animations than these two.
     */
    DROP_DOWN,
    FADE
}
