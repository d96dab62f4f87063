// Stand-in for skydoves PowerMenu's OnMenuItemClickListener (com.skydoves:powermenu is not served).
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    /** position is the item's index in the menu, header rows not counted. */
    void onItemClick(int position, T item);
}
