/*
 * Receives the broadcast a PackageInstaller session sends after commit and logs whether the
 * install succeeded, adding the installer's status message on failure.
 */
package rjw.net.baselibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

public class InstallResultReceiver extends BroadcastReceiver {

    private static final String TAG = "zz";


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "收到安装反馈广播了 action:" + intent.getAction());
        if (intent != null) {
            // A missing status extra defaults to STATUS_FAILURE, so an intent without a status is
            // logged as a failed install, never as a success.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_SUCCESS) {
                Log.d(TAG, "APP Install Success!");
            } else {
                //安装失败逻辑
                String status_massage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                Log.e(TAG, "Install FAILURE status_massage" + status_massage);
            }
        }
    }
}
