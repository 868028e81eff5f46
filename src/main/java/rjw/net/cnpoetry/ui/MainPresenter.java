/*
 * Drives the main screen's startup work: it checks the login state, loads the book list grouped by
 * grade for the view, and checks for an app update. isLogin either sends the user to the login
 * screen or calls getGradeList, whose success callback passes the data through filterData and
 * addData to mView.initGradeData. checkVersion queries an update endpoint and, when an update is
 * offered, stores the download URL in gxUrl and shows a dialog through pop. The dialog's confirm
 * button installs an already-downloaded APK or starts UpdateServices with gxUrl, so gxUrl and
 * newDialog are shared state that is set before either click handler reads it.
 */
package rjw.net.cnpoetry.ui;

import android.content.Context;
import android.content.DialogInterface;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.bean.UpdateVersionBean;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.baselibrary.utils.VersionUtils;
import rjw.net.baselibrary.widget.DialogUpdate;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;
import rjw.net.cnpoetry.ui.update.UpdateServices;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

public class MainPresenter extends BasePresenter<MainActivity> {
    /**
     * Download URL from the latest update response, read by installUpdate; checkVersion sets it
     * just before calling pop, so it is filled whenever the dialog's confirm button can be
     * pressed.
     */
    private String gxUrl;
    private boolean isGet = false;
    /**
     * Static, so it is created lazily by the first isLogin call on a logged-in user and then
     * shared by every presenter instance in the process.
     */
    private static SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The dialog most recently built by pop; each call replaces it, and both button handlers
     * dismiss it.
     */
    private DialogUpdate newDialog;

    //拆分数据
    public void filterData(List<GradeBean.DataBean> dataBeans) {
        // Null or empty input returns early, so the view's initGradeData is not called at all.
        if (dataBeans == null || dataBeans.size() < 1) return;
        ArrayList<FilterGradeBean> filterGradeBeans = new ArrayList<>();

        // filterGradeBean is the group being filled; grouping only merges neighbours, so items
        // with the same grade_id must arrive next to each other.
        FilterGradeBean filterGradeBean = new FilterGradeBean();
        addData(filterGradeBean, dataBeans, 0, filterGradeBeans);
        for (int i = 1; i < dataBeans.size(); i++) {
            // Compares only with the previous item, so grade ids 3,3,4,3 yield three groups:
            // [3,3], [4] and [3].
            if (dataBeans.get(i).getGrade_id() == dataBeans.get(i - 1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(dataBeans.get(i).getId());
                // Books whose name contains "上" get type 1, all others type 2; addData applies the
                // same rule to a group's first book.
                bookIDs.setType(dataBeans.get(i).getBook_name().contains("上") ? 1 : 2);
                filterGradeBean.getIds().add(bookIDs);
            } else {
                // A changed grade_id starts a new group, which addData seeds with this item and
                // appends to the result list.
                filterGradeBean = new FilterGradeBean();
                addData(filterGradeBean, dataBeans, i, filterGradeBeans);
            }
        }
        mView.initGradeData(filterGradeBeans);
    }

    /**
     * Takes the group's name and grade id from item i only, so later books in the same group add
     * just their id and type; it relies on getIds() returning a list that already exists.
     */
    public void addData(FilterGradeBean filterGradeBean, List<GradeBean.DataBean> dataBeans, int i, List<FilterGradeBean> filterGradeBeans) {
        filterGradeBean.setBook_name(dataBeans.get(i).getBook_name());
        filterGradeBean.setGrade_id(dataBeans.get(i).getGrade_id());
        FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
        bookIDs.setId(dataBeans.get(i).getId());
        bookIDs.setType(dataBeans.get(i).getBook_name().contains("上") ? 1 : 2);
        filterGradeBean.getIds().add(bookIDs);
        filterGradeBeans.add(filterGradeBean);
    }


    /**
     * 检测版本更新
     */
    public void checkVersion() {
        // Parameters sent with the request are a fixed app identifier, the device type "all" and
        // the installed version name from VersionUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", "rujiaowang_phone_cnpoetry");
        map.put("padtype", "all");
        map.put("version", VersionUtils.getVersionName(mView.getMContext()));
        NetUtil.getRHttp()
                .baseUrl("https://api.updates.example/")
                .apiUrl("api/all/get_update_version")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    // Any business error is shown to the user as "already the latest version".
                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        super.onBusinessError(errorCode, msg);
                        ToastUtils.showLong("已经是最新版本了");
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The body is parsed twice: fastjson checks that "result" is non-empty,
                        // then Gson maps the whole body into UpdateVersionBean.
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (!TextUtils.isEmpty(jsonObject.getString("result"))) {
                            UpdateVersionBean updateVersionBean = (UpdateVersionBean) GsonUtils.fromJson(result, UpdateVersionBean.class);
                            // State 0 opens a closable dialog (type 2), state 2 opens one without
                            // a close icon (type 1), and state 1 shows nothing.
                            if (updateVersionBean.getState() == 0) {
                                gxUrl = updateVersionBean.getResult().getUrl();
                                //弹框更新
                                pop(updateVersionBean.getResult(), 2);
                            } else if (updateVersionBean.getState() == 1) {
                                //低版本
                            } else if (updateVersionBean.getState() == 2) {
                                //强制更新
                                gxUrl = updateVersionBean.getResult().getUrl();
                                pop(updateVersionBean.getResult(), 1);
                            }
                        } else {
                            int state = jsonObject.getInteger("state");
                        }
                    }
                });
    }

    /**
     * Type 1 hides the close icon, so the dialog can then only be left through the confirm button;
     * every other type shows the icon.
     */
    private void pop(UpdateVersionBean.ResultDTO resultInfo, int type) {
        View inflate = View.inflate(mView.getMContext(), R.layout.updata_pop, null);
        newDialog = new DialogUpdate(mView.getMContext(), inflate);
        // Back presses and outside touches cannot dismiss the dialog, which leaves the close icon
        // and the confirm button as the only ways out.
        newDialog.setCancelable(false);
        TextView contents = inflate.findViewById(R.id.content);
        TextView sure = inflate.findViewById(R.id.sure);
        sure.setOnClickListener(v -> installUpdate(v));
        contents.setText(resultInfo.getNotes());
        // Lets long release notes scroll inside the TextView instead of growing the dialog.
        contents.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageView cancel = inflate.findViewById(R.id.cha);
        if (type == 2) {
            cancel.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(v -> cancelUpdate(v));
        newDialog.show();
        newDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    //取消更新
    @SensorsDataInstrumented
    private void cancelUpdate(View v) {
        newDialog.dismiss();

        // Reports the click to the Sensors Data analytics SDK, matching the
        // @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void installUpdate(View v) {
        //检测本地是否存在更新包，存在依此安装，不存在开始下载
        String appStr = getSDPath(mView.getMContext()).getPath() + "/" + "rujiaowang_phone_cnpoetry";

        final File dir = new File(appStr);
        if (!dir.exists()) {
            // mkdir creates only this last directory, so the base directory from getSDPath has to
            // exist already.
            dir.mkdir();
        }
        String filePathS = appStr + "/" + "rujiaowang_phone_cnpoetry" +
                ".apk";
        File file = new File(filePathS);
        // If a file is already at that path, it is handed to the system installer and nothing is
        // downloaded.
        if (file.exists()) {
            Uri apkUri = Uri.fromFile(file);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                apkUri = FileProvider.getUriForFile(mView.getMContext(), mView.getMContext().getPackageName() + ".provider", file);
            }
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            mView.startActivity(installIntent);
        } else {
            // Without a local file, UpdateServices gets the app name and gxUrl as extras; both
            // branches start the same service.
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
        // The dialog closes whether the install or the download path was taken.
        newDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the app-specific external files directory on Android Q and later, the shared
     * external storage root on earlier versions, or the system root directory when external
     * storage is not mounted.
     */
    public static File getSDPath(Context context) {
        File file = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals("mounted");
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = context.getExternalFilesDir(null);
            } else {
                file = Environment.getExternalStorageDirectory( );
            }
        } else {
            file = Environment.getRootDirectory( );
        }
        return file;
    }

    /**
     * 获取年级
     */
    public void getGradeList() {
        // No baseUrl is set here, unlike in checkVersion.
        NetUtil.getRHttp().get()
                .apiUrl("api/Course/getBookList")
                .build()
                .request(new RHttpCallback<GradeBean>(mView.getMContext(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String msg) {
                        super.onBusinessError(errorCode, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(GradeBean response) {
                        super.onSuccess(response);
                        // If the data is null or empty, filterData returns and the view keeps its
                        // current grades.
                        filterData(response.getData());
                    }
                });
    }

    /**
     * A logged-out user is sent to LoginActivity and this activity is finished; a logged-in user
     * gets the grade list unless the first-login flag says otherwise.
     */
    public void isLogin(int type) {
        if (UserUtils.getInstance().isLogin(mView.getMContext())) {
            //登录好的
            if (sharedPreferencesHelper == null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(BaseApplication.applicationContext, "first_login");
            }
            //已标记首次登录且 type 为 1 时不加载年级列表
            int login = (int) getSpValue(sharedPreferencesHelper, "login_first", -1);
            // Only flag 1 together with type 1 skips the request: with flag 1 and type 2, or with
            // no flag (default -1) and type 1, the list still loads.
            if (login != 1 || type != 1) {
                getGradeList();
            }
        } else {
            //登录
            mView.mStartActivity(LoginActivity.class);
            mView.finish();
        }
    }

    /**
     * Returns whatever the helper holds for the key, or the default; isLogin casts the result to
     * int, so it passes an int default.
     */
    public Object getSpValue(SharedPreferencesHelper sharedPreferencesHelper, String key, Object defaultObject) {
        Object type = sharedPreferencesHelper.getSharedPreference(key, defaultObject);
        return type;
    }

    public void putSpVlaue(SharedPreferencesHelper sharedPreferencesHelper, String key, Object value) {
        sharedPreferencesHelper.put(key, value);
    }
}
