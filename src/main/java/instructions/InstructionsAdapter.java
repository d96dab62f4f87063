/*
 * Binds a list of Info items to item_instruction rows in a RecyclerView. Each holder looks up its
 * three views once, and onBindViewHolder fills them from the item at its position.
 */
package instructions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import alarm.model.Info;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * One row per help topic: the Info's type is the picture, name the title and value the text.
 */
public final class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.Holder> {
    public final Context context;
    /**
     * Kept by reference, so later changes to this list appear only after the adapter is notified.
     */
    public final List<Info> items;

    public InstructionsAdapter(Context context, List<Info> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_instruction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Info info = items.get(position);
        // info.type is passed as a drawable resource id, so it must name one.
        holder.image.setImageResource(info.type);
        holder.title.setText(info.name);
        holder.content.setText(info.value);
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so positions 0 to size - 1 are the only ones bound.
        return items.size();
    }

    /**
     * Looks up the row's views once, so binding does no view search.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final AppCompatImageView image;
        public final AppCompatTextView title;
        public final AppCompatTextView content;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mImgInstruction);
            title = itemView.findViewById(R.id.mTvInstructionTitle);
            content = itemView.findViewById(R.id.mTvInstructionContent);
        }
    }
}
