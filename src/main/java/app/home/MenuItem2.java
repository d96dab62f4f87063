/*
 * Immutable menu entry pairing an icon resource id with the title that MenuAdapter shows.
 */
package app.home;

public final class MenuItem2 {
    public final int iconRes;
    public final String title;

    public MenuItem2(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
