/*
 * Installs APK files from a path on the device and opens activities of other apps. installApk
 * creates a PackageInstaller session and stores its id in the shared static mSessionId. It then
 * copies the file in with onTransfesApkFile and commits with execInstallAPP, so these steps must
 * run in that order against the same id, and a second install started meanwhile would overwrite
 * the id. The commit outcome arrives later as a broadcast to InstallResultReceiver. systemInstall
 * instead calls PackageManager.installPackage by reflection below Android P, and from P onward it
 * hands off to installApk.
 */
package rjw.net.baselibrary.utils;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import rjw.net.baselibrary.receiver.InstallResultReceiver;

public class ApkUtils {

    public static String TAG = "ApkUtils";

    /**
     * Id of the session most recently created by installApk and read by the copy and commit steps;
     * -1 after creation fails, which makes installApk skip both.
     */
    private static int mSessionId;

    /**
     * Reopens the session named by mSessionId and commits it; the result is not returned here but
     * delivered asynchronously to InstallResultReceiver through the PendingIntent's IntentSender.
     */
    private static void execInstallAPP(Context context) {
        PackageInstaller.Session session = null;
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                session = context.getPackageManager().getPackageInstaller().openSession(mSessionId);
            }

            Intent intent = new Intent(context, InstallResultReceiver.class);
            // With a fixed request code and FLAG_UPDATE_CURRENT, every call gets the same
            // PendingIntent back, with its extras replaced by those of this intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                session.commit(pendingIntent.getIntentSender());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases this process's handle on the session even when commit
            // throws an IOException.
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Returns null both when the file does not exist and after starting an install, so the return
     * value never reports the outcome; that is only visible in the receiver's log.
     */
    public static Boolean installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        if (!file.exists())
            return null;
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES
                        | PackageManager.GET_SERVICES);
        if (info != null) {
            String appName = info.packageName;
            int versionCode = info.versionCode;
            String versionName = info.versionName;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {

            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            // Declaring the total size before writing lets the installer check for enough storage
            // space up front.
            params.setSize(file.length());
            try {
                mSessionId = packageInstaller.createSession(params);
            } catch (IOException e) {
                e.printStackTrace();
                // The -1 marker makes the check below skip copying and committing.
                mSessionId = -1;
            }
        }
        if (mSessionId != -1) {
            if (onTransfesApkFile(context, apkPath)) {
                execInstallAPP(context);
            } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                // When copying fails, the session is abandoned so the partly written session is
                // discarded rather than left open.
                context.getPackageManager().getPackageInstaller().abandonSession(mSessionId);
            }
        }
        return null;
    }

    /**
     * A successful getPackageInfo lookup means installed, and NameNotFoundException means not
     * installed; other exceptions are not caught here.
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);  //获取所有活动组件
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Streams the APK into the session opened from mSessionId under the entry name base.apk, in 1
     * MiB chunks. It returns true only when every read, write and the fsync finish without an
     * IOException. Example: a 2.5 MiB file is written as two 1 MiB chunks and then a 0.5 MiB
     * chunk, after which read returns -1.
     */
    private static boolean onTransfesApkFile(Context context, String apkpatch) {
        boolean isSuccess = false;

        InputStream in = null;
        OutputStream out = null;
        PackageInstaller.Session session = null;
        try {
            File file = new File(apkpatch);

            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                session = context.getPackageManager().getPackageInstaller().openSession(mSessionId);
            }

            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                out = session.openWrite("base.apk", 0, file.length());
            }

            in = new FileInputStream(file);
            int c;
            byte[] buffer = new byte[1024 * 1024];
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                // fsync forces the written bytes to storage before execInstallAPP commits the
                // session.
                session.fsync(out);
            }
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing only releases this handle and does not abandon the session, so the written
            // data stays there for execInstallAPP to reopen and commit.
            if (session != null) {
                session.close();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    //打开目标app
    public static void openAppPage(Context context, String pacName, String classActivity) {
        // 获取应用信息
        try {
            //参数一：包名，参数二：应用的Activity的全名
            ComponentName componentName = new ComponentName(pacName, classActivity);
            //跳转
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // An explicit component launches exactly the named activity in pacName; failures such
            // as the activity not being found are caught and logged instead of thrown to the
            // caller.
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("zhd", "openApp: " + e.getMessage());
        }
    }

    //简单的静默安装
    public static boolean systemInstall(Context context, PackageManager pm, String apkPath) {
        Log.d(TAG, "apkPath" + apkPath);
        // From P onward the reflective path is skipped and installApk's session install is used,
        // and the method still returns false there even though an install may have been started.
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean isSystemInstall = false;
        if (sdkVersion < Build.VERSION_CODES.P) {
            Class<?> pmClz = pm.getClass();
            try {
                // Below Lollipop the observer parameter type is IPackageInstallObserver and null
                // is passed for it. From Lollipop the parameter is PackageInstallObserver, so an
                // instance is built through its declared no-argument constructor with access
                // checks disabled.
                if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    Class<?> packageInstallObserverClazz = Class.forName("android.content.pm.IPackageInstallObserver");
                    Method method = pmClz.getDeclaredMethod("installPackage", Uri.class, packageInstallObserverClazz, int.class, String.class);
                    method.setAccessible(true);
                    method.invoke(pm, Uri.fromFile(new File(apkPath)), null, 2, null);
                } else {
                    Class<?> packageInstallObserverClazz = Class.forName("android.app.PackageInstallObserver");
                    Constructor<?> packageInstallObserConstructor = packageInstallObserverClazz.getDeclaredConstructor();
                    packageInstallObserConstructor.setAccessible(true);

                    // 创建实例
                    Object packageInstallObserConstructorObj = packageInstallObserConstructor.newInstance();
                    Method installPackageMethod = pmClz.getDeclaredMethod("installPackage",
                            new Class<?>[]{Uri.class, packageInstallObserverClazz, int.class, String.class});
                    installPackageMethod.setAccessible(true);  // 私有方法设置可访问性
                    installPackageMethod.invoke(pm, Uri.fromFile(new File(apkPath)), packageInstallObserConstructorObj, 2, null);
                }
                // True only means the reflective call returned without throwing; the install
                // outcome itself is not observed here.
                isSystemInstall = true;
            } catch (Exception e) {
                // Any failure, from a missing class or method to an exception thrown inside the
                // invoked call, is logged and leaves the result false.
                Log.d(TAG, "systemInstall: " + e.toString());
            }
        } else {
            installApk(context, apkPath);
        }

        return isSystemInstall;
    }
}
