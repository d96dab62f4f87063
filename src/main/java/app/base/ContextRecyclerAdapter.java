/*
 * Abstract RecyclerView adapter that keeps the Context given at construction for its subclasses,
 * and declares a listener interface that reports a selected item position.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ContextRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    public final Context context;

    public ContextRecyclerAdapter(@NonNull Context context) {
        this.context = context;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
