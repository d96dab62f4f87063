package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the label of the unit picked in GoalDialog's unit popup.
 */
public interface OptionSelectedCallback extends Function1<String, Unit> {
}
