/*
 * Checks the server for a newer app version and drives the update dialog. checkVersion sends the
 * app id and current version name. On an update, the callback stores the download URL in gxUrl and
 * calls pop, which builds the dialog into newDialog. The confirm button either installs an already
 * downloaded APK or starts UpdateServices to download from gxUrl. Both buttons dismiss newDialog,
 * so they depend on pop having run first.
 */
package rjw.net.cnpoetry.ui.mine.aboutus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.bean.UpdateVersionBean;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.VersionUtils;
import rjw.net.baselibrary.widget.DialogUpdate;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.update.UpdateServices;

public class AboutUsPresenter extends BasePresenter<AboutUsActivity> {
    /**
     * Download URL from the latest update response; it is set just before pop, so the confirm
     * handler reads the matching URL.
     */
    private String gxUrl;
    private boolean isGet = false;
    private DialogUpdate newDialog;

    @SensorsDataInstrumented
    private void onUpdateConfirmClick(View v) {
        // The APK lives at a fixed file name inside a fixed subfolder of the directory chosen by
        // getSDPath.
        String apkPath = getSDPath(mView.getMContext()).getPath() + "/rujiaowang_phone_cnpoetry";
        File folder = new File(apkPath);
        if (folder.exists()) {
        } else {
            // mkdir creates only the last path segment, so the parent returned by getSDPath must
            // already exist.
            folder.mkdir();
        }
        File apk = new File(apkPath + "/rujiaowang_phone_cnpoetry.apk");
        // A file already at the expected path is installed directly instead of being downloaded
        // again.
        if (apk.exists()) {
            Uri uri = Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mView.getMContext(), mView.getMContext().getPackageName() + ".provider", apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mView.startActivity(intent);
        } else {
            // Otherwise the download goes to UpdateServices with the app name and gxUrl; the two
            // branches differ only by FLAG_ACTIVITY_NEW_TASK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(mView.getMContext(), UpdateServices.class);
                intent.putExtra("Key_App_Name", "亦声亦诗");
                intent.putExtra("Key_Down_Url", gxUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mView.getMContext().startService(intent);
            } else {
                Intent intent = new Intent(mView.getMContext(), UpdateServices.class);
                intent.putExtra("Key_App_Name", "亦声亦诗");
                intent.putExtra("Key_Down_Url", gxUrl);
                mView.getMContext().startService(intent);
            }
        }
        // Dismisses in both branches, so newDialog must already have been created by pop.
        newDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        newDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Returns the app-specific external files directory from Android Q on, or the shared external
     * storage root on older versions. When external storage is not mounted, it returns the system
     * root directory.
     */
    public static File getSDPath(Context context) {
        File sdDir;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();
            }
        } else {
            sdDir = Environment.getRootDirectory();
        }
        return sdDir;
    }

    /**
     * type controls only the close icon: 1 hides it and any other value shows it. Because the
     * dialog is not cancelable, type 1 leaves the confirm button as the only way out.
     */
    private void pop(UpdateVersionBean.ResultDTO bean, int type) {
        View view = View.inflate(mView.getMContext(), R.layout.updata_pop, null);
        newDialog = new DialogUpdate(mView.getMContext(), view);
        newDialog.setCancelable(false);
        TextView content = view.findViewById(R.id.content);
        TextView sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(this::onUpdateConfirmClick);
        content.setText(bean.getNotes());
        // Lets long release notes scroll inside the TextView.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageView cha = view.findViewById(R.id.cha);
        if (type == 2) {
            cha.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            cha.setVisibility(View.GONE);
        } else {
            cha.setVisibility(View.VISIBLE);
        }
        cha.setOnClickListener(this::onCancelClick);
        newDialog.show();
    }


    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_name", "rujiaowang_phone_cnpoetry");
        params.put("version", VersionUtils.getVersionName(mView.getMContext()));
        NetUtil.getRHttp()
                .baseUrl("https://api.update-server.example/")
                .apiUrl("api/all/get_update_version")
                .addParameter(params)
                .build().request(new RHttpCallback(mView.getMContext(), false) {
            @Override
            public void onSuccess(String data) {
                // Parses once with fastjson only to test whether result is present, then parses
                // again with Gson into UpdateVersionBean when it is.
                JSONObject jsonObject = JSON.parseObject(data);
                if (!TextUtils.isEmpty(jsonObject.getString("result"))) {
                    UpdateVersionBean update = GsonUtils.fromJson(data, UpdateVersionBean.class);
                    // State 0 offers an optional update (pop type 2, close icon shown), and state
                    // 1 means already up to date. State 2 forces the update (type 1, no close
                    // icon), and other states do nothing.
                    if (update.getState() == 0) {
                        gxUrl = update.getResult().getUrl();
                        pop(update.getResult(), 2);
                    } else if (update.getState() == 1) {
                        ToastUtils.showLong("已经是最新版本了");
                    } else if (update.getState() == 2) {
                        gxUrl = update.getResult().getUrl();
                        pop(update.getResult(), 1);
                    }
                } else {
                    // Without a result, only state 1 produces feedback; any other state stays
                    // silent.
                    if (jsonObject.getInteger("state") == 1) {
                        ToastUtils.showLong("已经是最新版本了");
                    }
                }

            }

            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                super.onBusinessError(errorCode, errorMsg);
                // After the base handling runs, any business error from the server ends in the
                // same up-to-date toast.
                ToastUtils.showLong("已经是最新版本了");
            }
        });
    }

}
