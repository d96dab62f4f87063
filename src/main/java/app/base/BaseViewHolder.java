/*
 * Abstract RecyclerView view holder that only passes its item view to the superclass.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
