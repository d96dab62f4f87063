// Stand-in for skydoves PowerMenu's CircularEffect (com.skydoves:powermenu is not served): BODY
// reveals the menu body in a growing circle when it shows.
package com.skydoves.powermenu;

public enum CircularEffect {
    /**
     * Only BODY here; PowerMenu also has INNER.
     */
    BODY
}
