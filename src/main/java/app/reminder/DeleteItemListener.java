/*
 * Forwards an item selected in the reminder list to the fragment as a WeekAdCallback, which
 * carries the fragment and the selected position.
 */
package app.reminder;

public final class DeleteItemListener implements ReminderAdapter.ItemListener {
    public final ReminderFragment fragment;
    /** The same fragment, under the name ActivityCallbackAdapter reads. */
    public final ReminderFragment owner;

    public DeleteItemListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
        this.owner = reminderFragment;
    }

    @Override // app.base.ContextRecyclerAdapter.OnItemSelectedListener
    public final void onItemSelected(int i) {
        int request = ReminderFragment.REQUEST_NONE;
        ReminderFragment reminderFragment = this.fragment;
        // The position is taken as given by the adapter, and WeekAdCallback later uses it as an
        // index into reminders.
        reminderFragment.sendEvent(new WeekAdCallback(reminderFragment, i));
    }
}
