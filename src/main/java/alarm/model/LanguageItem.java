/*
 * Mutable row model whose constructor stores its four arguments unchanged; selected is a public
 * non-final field, so it can be changed in place after creation.
 */
package alarm.model;

/**
 * One row of the language list: display name, locale code, flag drawable and whether it is the
 * chosen one.
 */
public final class LanguageItem {
    public String name;
    public String code;
    public int flag;
    public boolean selected;

    public LanguageItem(String name, String code, int flag, boolean selected) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.selected = selected;
    }
}
