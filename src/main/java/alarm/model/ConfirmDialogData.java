/*
 * Mutable holder with public fields and no checks; any field not set stays null.
 */
package alarm.model;

/**
 * Texts of a ConfirmDialog: title, message and the confirm button's label.
 */
public final class ConfirmDialogData {
    public String title;
    public String message;
    public String buttonText;
}
