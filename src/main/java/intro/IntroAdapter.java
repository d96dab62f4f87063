/*
 * Binds each KeyValue slide to an item_intro row. The text is set directly, and the picture is
 * decoded from the app's assets again on every bind.
 */
package intro;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import alarm.model.KeyValue;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * IntroActivity's pages: each slide's key is its text and its value the picture's file name in
 * assets.
 */
public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.SlideHolder> {
    public final Context context;
    /**
     * Read by position and by size; the pages follow this list's order.
     */
    public final ArrayList<KeyValue> slides;

    public IntroAdapter(Context context, ArrayList<KeyValue> slides) {
        this.context = context;
        this.slides = slides;
    }

    @NonNull
    @Override
    public final SlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlideHolder(LayoutInflater.from(context).inflate(R.layout.item_intro, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull SlideHolder holder, int position) {
        KeyValue slide = slides.get(position);
        holder.contentText.setText(slide.key);
        // try-with-resources closes the asset stream after decoding, whether decoding succeeds or
        // not.
        try (InputStream in = context.getAssets().open(slide.value)) {
            // Decoding runs on the main thread at each bind, so a page scrolled back into view is
            // decoded again; data that can't be decoded gives a null bitmap, which clears the
            // image.
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.getMessage();
        }
    }

    @Override
    public final int getItemCount() {
        return slides.size();
    }

    /**
     * Looks up the image and text views once per row.
     */
    public static final class SlideHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView contentText;

        public SlideHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mImgIntro);
            contentText = itemView.findViewById(R.id.mTvContent);
        }
    }
}
