/*
 * Keeps the chosen app language as a code under the "Selected_Language" key in the default
 * SharedPreferences, and applies it to a Context. setLanguage stores the code, makes it the
 * process-wide default Locale and returns a context configured for it. getSavedLanguage reads the
 * same key back. getLanguageList supplies the selectable languages, and markLanguageSelected
 * records a separate int flag in the same preferences file.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import alarm.model.LanguageItem;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class LanguageHelper {


    public static String getSavedLanguage(Context context, String defaultValue) {
        // Returns the caller's default when no language has been saved yet. The key must match the
        // one written in setLanguage.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Selected_Language", defaultValue);
    }


    public static ArrayList<LanguageItem> getLanguageList() {

        // Creates a new list on each call with 31 entries. Each entry has a display name, a
        // two-letter code, a flag drawable and false as its last argument.
        ArrayList<LanguageItem> items = new ArrayList<>();

        items.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
        items.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
        items.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
        items.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
        items.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
        items.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
        items.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
        items.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
        items.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
        items.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
        items.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
        items.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
        items.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
        items.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
        items.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
        items.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
        items.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
        items.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
        items.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
        items.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
        items.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
        items.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
        items.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
        items.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
        items.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
        items.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
        items.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
        items.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
        items.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
        items.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
        items.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));

        // Sorts in place by display name with String.compareTo, which compares UTF-16 characters
        // and is case-sensitive. Every name here starts with a capital letter, so the order is
        // alphabetical: "Chinese" comes before "Croatian" because 'h' < 'r'. Entries are ordered
        // by their label, so "France" sorts under F whatever its code is.
        Collections.sort(items, (first, second) -> first.name.compareTo(second.name));

        return items;
    }

    // method to set a new language
    public static Context setLanguage(Context context, String language) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Selected_Language", language);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getSavedLanguage call right after this already sees the new code.
        editor.apply();

        // creating locale variable with language
        Locale locale = new Locale(language);
        // Setting the default changes the locale for the whole process, including the
        // String.format(Locale.getDefault()) calls elsewhere, not just for this context.
        Locale.setDefault(locale); //set new locale as default
        Configuration config = context.getResources().getConfiguration(); //get the current configuration
        config.setLocale(locale); //set the new locale in configuration
        // The layout direction is derived from the locale, so a code such as "ar" switches layouts
        // to right-to-left.
        config.setLayoutDirection(locale);

        // return the new context
        return context.createConfigurationContext(config);
    }

    /**
     * Stores the int 1 under "User_Setting_Language". It is a separate key from the language code,
     * so it can be set without changing the saved language.
     */
    public static void markLanguageSelected(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("User_Setting_Language", 1);
        editor.apply();
    }


}
