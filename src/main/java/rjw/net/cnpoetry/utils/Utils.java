/*
 * Writes a bitmap to disk as a full-quality JPEG and returns its absolute path. It returns null on
 * every failure, so callers need only a null check.
 */
package rjw.net.cnpoetry.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    /**
     * Saves the bitmap as dirPath/fileName.jpg (JPEG). Returns the file path, or null when it
     * could not be written.
     */
    public static String savePhoto(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        // Creates missing directories and gives up with null when that fails; an existing path is
        // used as it is.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // ".jpg" is always appended, so fileName is given without an extension: "poster" becomes
        // dirPath/poster.jpg.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // When compress returns false, control falls through to the final null.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This finally block runs on every path, including the successful return, so the
            // stream is closed before the path reaches the caller.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
