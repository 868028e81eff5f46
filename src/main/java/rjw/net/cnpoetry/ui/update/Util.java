package rjw.net.cnpoetry.ui.update;

import java.io.File;
import java.io.IOException;

/**
 * Files of the update download.
 */
public class Util {

    /**
     * The APK being downloaded: DIR/APPNAME.apk, set by createFile.
     */
    public static File updateFile;

    /**
     * Makes dir if needed and an empty dir/appName.apk in it (an old one is replaced), and points
     * updateFile at it. False when the file could not be made.
     */
    public static boolean createFile(String dir, String appName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        updateFile = new File(folder, appName + ".apk");
        try {
            if (updateFile.exists() && !updateFile.delete()) {
                return false;
            }
            return updateFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
