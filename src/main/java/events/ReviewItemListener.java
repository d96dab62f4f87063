/*
 * Callback pair reporting that the item at a Position was added or removed.
 */
package events;

import alarm.model.Position;

public interface ReviewItemListener {
    void onItemAdded(Position position);
    void onItemRemoved(Position position);
}
