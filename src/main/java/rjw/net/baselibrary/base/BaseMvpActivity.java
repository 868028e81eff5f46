/*
 * Base activity that ties a presenter to a data-binding layout and runs subclass setup hooks in a
 * fixed order. onCreate gets the presenter from getPresenter, injects this view, sets the bound
 * layout and styles the status bar. It then reads the login token and calls initView, setListener
 * and getData. onStop cancels presenter network work, and onDestroy detaches the presenter and
 * cancels pending delayed finishes. Helpers cover runtime permissions, a loading dialog, an
 * empty-state view, preferences, hiding navigation keys and starting activities.
 */
package rjw.net.baselibrary.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.r.http.cn.R;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.UserUtils;

public abstract class BaseMvpActivity<P extends BasePresenter, T extends ViewDataBinding> extends AppCompatActivity implements BaseIView {
    /**
     * Set in onCreate before init runs, so initView, setListener and getData can read it.
     */
    public T binding;
    /**
     * Starts true; onRequestPermissionsResult sets it to false when any requested permission is
     * refused, and nothing here sets it back.
     */
    public boolean isNeedCheck = true;
    /**
     * Inflated in onCreate after init returns, so this and the two views below are still null
     * inside initView, setListener and getData.
     */
    public LinearLayout emptyGroup;
    public ImageView empty_img;
    public TextView empty_hint;
    public LoadingDialog loadingDialog;
    /**
     * Assigned at the start of onCreate and set to null in onDestroy; onStop and onDestroy check
     * for null before using it.
     */
    public P mPresenter;
    private String packageName;
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Shadows the interface's TAG constant inside this class.
     */
    private String TAG = "activity_life";
    /**
     * Holds the timers started by finishActivity so onDestroy can cancel any still pending.
     */
    private final CompositeDisposable finishDisposables = new CompositeDisposable();
    public String token = "";
    public String[] needPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Called once per onCreate; the result must not be null because injectView is called on it at
     * once.
     */
    public abstract P getPresenter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is set, since window features can only be requested before
        // content is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mPresenter = getPresenter();
        // The view is injected before super.onCreate and before any setup hook runs.
        mPresenter.injectView(this);
        super.onCreate(savedInstanceState);

        BaseApplication.getInstance().add(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initImmersionBar();
        init();
        emptyGroup = (LinearLayout) LayoutInflater.from(this).inflate(rjw.net.baselibrary.R.layout.empty_recyclerview, null);
        empty_img = emptyGroup.findViewById(rjw.net.baselibrary.R.id.img_content);
        empty_hint = emptyGroup.findViewById(rjw.net.baselibrary.R.id.tv_hint);

    }


    private void init() {
        // Only a logged-in user has a token; otherwise the field keeps its empty default.
        if (UserUtils.getInstance().isLogin(this)){
            token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        }
        // Created before the hooks so initView and getData may call showLoading.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        initView();
        setListener();
        getData();
    }

    @Override
    public void initImmersionBar() {
        // Fixed status bar colour and a transparent navigation bar; fitsSystemWindows is off, so
        // no padding is added for the bars.
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.statusBarColor("#435594");
        bar.transparentNavigationBar();
        bar.fitsSystemWindows(false);
        bar.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled whenever the activity stops, not only when it is destroyed.
        if (mPresenter != null) {
            mPresenter.cancalNet();
        }
    }

    /**
     * 检查权限用的，不用改
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is added if it is not granted, or if the system says a rationale should be
        // shown, which happens after an earlier refusal.
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                Log.i("zzzzzz", "获取权限集中需要申请权限的列表");
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false on the first refused result; an empty array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示打开权限的对话框
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是的");
        builder.setMessage("是否允许权限");
        // 拒绝, 退出应用
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // finish closes only this activity.
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page; setCancelable(false) leaves the
                        // two buttons as the only way out.
                        startAppSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * 检查权限，适配6.0之后的特性。对应的所有权限注册都要在AndroidManifest文件中。
     */
    public void checkPermissions(String... permissions) {
        /**
         * 判断哪些权限未授予
         */
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // Nothing is requested when every permission is already granted, so no result callback
        // follows then.
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            /**
             * 请求权限方法
             */
            ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 结果回调，判断是否获取权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Example: results of granted and denied give false, so isNeedCheck becomes false.
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        // Cancels pending finishActivity timers so finish is not called on a destroyed activity.
        finishDisposables.clear();
        super.onDestroy();
        if (mPresenter != null) {
            // Detached after super.onDestroy and then dropped, so later null checks skip it.
            mPresenter.destoryView();
            mPresenter = null;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Takes a View so it can be bound directly as a click handler in a layout.
     */
    public void back(View view) {
        finish();
    }

    /**
     * 显示进度对话框
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏进度对话框
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }


    public void finishActivity(Long dauletime) {
        // Emits once after dauletime milliseconds on the main thread, then finishes; for 1500 the
        // activity closes about 1.5 seconds later. A null argument fails when unboxed.
        Observable.timer(dauletime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        finishDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public Object getSpValue(SharedPreferencesHelper preferencesHelper, String tag_name, Object defuse) {
            return preferencesHelper.getSharedPreference(tag_name, defuse);
    }

    public void putSpVlaue(SharedPreferencesHelper preferencesHelper, String tag_name, Object object) {
        preferencesHelper.put(tag_name, object);
    }

    /**
     * 隐藏虚拟按键
     */
    public void hideBottomUIMenu() {
        // API 12 to 18 only hide the navigation bar; below 12 nothing happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // From API 19 immersive sticky mode is added, so a swipe shows the bars briefly and
            // they hide again by themselves.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void mStartActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void mStartActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    public void initData() {

    }
}
