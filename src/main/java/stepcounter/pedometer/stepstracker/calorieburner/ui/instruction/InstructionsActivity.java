/*
 * Shows a scrolling list of nine fixed help entries, each an icon with a title and body text taken
 * from string resources. createBinding builds a RecyclerToolbarBinding by hand: it inflates
 * activity_instruction, looks up the list and then the toolbar view, and throws naming the first
 * view it cannot find. setupViews keeps the toolbar and list from that binding, setupListeners
 * styles and titles the toolbar, and setupData builds the entries and attaches an
 * InstructionsAdapter in a vertical LinearLayoutManager. The back arrow may show an interstitial
 * ad before finishing, and no presenter or options menu is used.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.instruction;

import androidx.viewbinding.ViewBindings;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.RecyclerToolbarBinding;
import app.binding.ToolbarBinding;
import instructions.InstructionsAdapter;
import alarm.model.Info;
import app.utils.AppHelper;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class InstructionsActivity extends BaseActivity
{
    /**
     * Raw list of Info items given to the adapter by reference.
     */
    public final ArrayList instructions = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    public final ViewBinding createBinding()
    {
        // Inflated with no parent, so the root view is not attached here.
        View view = getLayoutInflater().inflate(R.layout.activity_instruction, null, false);
        // Tracks which child view is being looked up, for the error message
        int missingId = R.id.mRecyclerView;
        // The list is looked up first; if it is missing, missingId still points at it for the
        // error.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRecyclerView);
        if (recycler != null)
        {
            // Advanced only once the list is found, so a missing toolbar is reported by its own
            // ID.
            missingId = R.id.mViewToolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
            if (toolbarView != null)
            {
                // The toolbar's own binding is nested inside the outer one that setupViews reads.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                // Cast assumes the layout's root is a ConstraintLayout.
                return new RecyclerToolbarBinding((ConstraintLayout) view, recycler, toolbarBinding);
            }
        }
        // Reached only when a lookup failed; for example a found list but no toolbar gives the
        // mViewToolbar resource name in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews()
    {
        // Casts match the RecyclerToolbarBinding that createBinding returns.
        toolbar = ((RecyclerToolbarBinding) binding).toolbar.toolbarCopy;
        recyclerView = ((RecyclerToolbarBinding) binding).recyclerView;
    }

    @Override
    public final void setupListeners()
    {
        // Uses the toolbar assigned in setupViews, which must run first.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.strings_setting_instructions));
    }

    @Override
    public final void setupData()
    {
        // Cleared so a repeated setupData call does not append a second set of nine.
        instructions.clear();

        // Each Info takes a drawable ID, a title string and a content string; the list shows them
        // in insertion order.
        instructions.add(new Info(R.drawable.ic_intro_use,
                getString(R.string.string_instruction_how_to_ins_title),
                getString(R.string.string_instruction_how_to_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_shaking,
                getString(R.string.string_instruction_shake_phone_title),
                getString(R.string.string_instruction_shake_phone_content)));
        instructions.add(new Info(R.drawable.ic_intro_driving,
                getString(R.string.string_instruction_in_car_steps_ins_title),
                getString(R.string.string_instruction_in_car_steps_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_accuracy,
                getString(R.string.string_instruction_accuracy_ins_title),
                getString(R.string.string_instruction_accuracy_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_placement,
                getString(R.string.string_instruction_placement_ins_title),
                getString(R.string.string_instruction_placement_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_battery,
                getString(R.string.string_instruction_battery_saving_ins_title),
                getString(R.string.string_instruction_battery_saving_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_privacy,
                getString(R.string.string_instruction_privacy_ins_title),
                getString(R.string.string_instruction_privacy_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_distance,
                getString(R.string.string_instruction_calories_distance_time_ins_title),
                getString(R.string.string_instruction_calories_distance_time_ins_content)));
        instructions.add(new Info(R.drawable.ic_intro_step_goal,
                getString(R.string.string_instruction_goal_ins_title),
                getString(R.string.string_instruction_goal_ins_content)));

        // The default LinearLayoutManager lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Attached after all nine entries are in place.
        recyclerView.setHasFixedSize(true);

        InstructionsAdapter adapter = new InstructionsAdapter(this, instructions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void loadData()
    {

    }

    @Override
    public final void onPermissionsGranted(int requestCode)
    {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home item is handled; every item still returns true below.
        if (item.getItemId() == android.R.id.home)
        {
            // With getEventPreValue() equal to 1 and the ad interval elapsed, finish is passed to
            // showInterstitialAd and the early return avoids a second finish call.
            if (BaseActivity.getEventPreValue() == 1L
                    && AdManager.getInstance().isShowIntervalElapsed())
            {
                showInterstitialAd(() -> finish());
                return true;
            }

            finish();
        }
        return true;
    }
}
