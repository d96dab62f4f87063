/*
 * Immutable width and height pair that SpotlightOverlay reads as the size of a target's oval hole.
 */
package app.shape;

/**
 * Width and height, in pixels, of the hole a spotlight target cuts into the overlay.
 */
public final class SpotlightPoint {
    public final int width;
    public final int height;

    public SpotlightPoint(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
