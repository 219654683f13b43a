package com.Velvoro.Phone.X12.Camera.Pro;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The stored acceptance of the terms, and the photos that the screens save.
 */
public class FileUtils {

    private static final String PREFS_NAME = "camera_pro";
    private static final String KEY_TERMS = "terms_id";

    public static String getTermID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TERMS, null);
    }

    public static void setTermsId(Context context, String terms) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TERMS, terms).apply();
    }

    /**
     * Writes the bitmap as a JPEG into the public Pictures folder, tells the media scanner and
     * shows the file's path, or the error, in a Toast. Returns the file, or null when it failed.
     */
    public static File saveImage(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        Toast.makeText(context, file.getPath(), Toast.LENGTH_LONG).show();
        return file;
    }
}
