// Stand-in: the listener of the gzuliyujiang WheelView stand-in (the app's code names it
// wheel.WheelScrollListener; the library is not served). WheelView calls these four methods.
package wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelScrollListener {
    /** A touch drag or fling of the wheel has started. */
    void onScrollStart();

    /** While scrolling: position is the index of the item now under the centre line. */
    void onScrolling(WheelView view, int position);

    /** The wheel has come to rest. */
    void onScrollEnd();

    /** The wheel came to rest on the item at position (after a user scroll). */
    void onItemChanged(WheelView view, int position);
}
