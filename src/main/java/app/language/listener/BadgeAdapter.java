/*
 * Shows LanguageItem rows in a RecyclerView, each with a name, a flag drawable and a radio button.
 * onCreateViewHolder inflates item_list_language into a BadgeHolder that caches the row's views,
 * and onBindViewHolder copies the item at that position into them. The list is stored by
 * reference, not copied, so changes made to it appear once the adapter is notified.
 */
package app.language.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;
import app.base.ContextRecyclerAdapter;
import alarm.model.LanguageItem;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class BadgeAdapter extends ContextRecyclerAdapter
{
	public final List<LanguageItem> items;
	public final OnItemSelectedListener listener;

	public BadgeAdapter(@NonNull Context ctx, ArrayList<LanguageItem> items, OnItemSelectedListener listener)
	{
		super(ctx);
		this.items = items;
		this.listener = listener;
	}

	@Override
	public final int getItemCount()
	{
		// A null list counts as empty, so the adapter can be built before the data exists.
		return items == null ? 0 : items.size();
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		BadgeHolder viewHolder = (BadgeHolder) holder;
		LanguageItem item = items.get(position);

		String name = item.name;
		viewHolder.nameText.setText(name);
		viewHolder.flagImage.setImageResource(item.flag);

		boolean selected = item.selected;
		// The checked state is set on every bind, true or false, because a recycled holder still
		// shows the previous row's state.
		viewHolder.radioButton.setChecked(selected);
	}

	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row itself; parent is still
		// passed so the row's layout params resolve against it.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_language, parent, false);
		return new BadgeHolder(view);
	}

	public final class BadgeHolder extends BaseViewHolder
	{
		public final AppCompatTextView nameText;
		public final AppCompatImageView flagImage;
		public final RadioButton radioButton;
		public final View rootView;

		public BadgeHolder(View itemView)
		{
			super(itemView);

			nameText = itemView.findViewById(R.id.mTvLanguage);
			flagImage = itemView.findViewById(R.id.mImgFlag);
			radioButton = itemView.findViewById(R.id.mRadioLanguage);
			// The click listener goes on this whole-row view, not only on the radio button.
			rootView = itemView.findViewById(R.id.mView);
			rootView.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 21));
		}
	}
}
