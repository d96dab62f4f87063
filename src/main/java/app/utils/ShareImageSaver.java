/*
 * Saves a bitmap as a JPEG at quality 100 in a "share_picture" folder under the application's
 * internal files directory, and returns the file. The file is named by the current millisecond
 * time followed by "_steps.jpeg".
 */
package app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;

public final class ShareImageSaver {


    public static File saveBitmap(Bitmap bitmap) {

        File picture = null;

        try {
            Context appContext = BaseApplication.instance.getApplicationContext();
            String appPath = appContext.getFilesDir().getAbsolutePath();
            String path = appPath + File.separator + "share_picture";
            File directoryPath = new File(path);
            if (!directoryPath.exists()) directoryPath.mkdirs();
            picture = new File(directoryPath, String.format(Locale.getDefault(), "%s_steps.jpeg", System.currentTimeMillis()));
            FileOutputStream out = new FileOutputStream(picture);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }

        // If an exception occurs after the File object is created, the method still returns it and
        // the file may be incomplete. If one occurs before, it returns null.
        return picture;
    }


}
