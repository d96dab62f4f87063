/*
 * Callback that receives a selected item of type T with its position.
 */
package app.powermenu;

public interface OnItemSelectedListener<T> {
    void onItemSelected(int position, T item);
}
