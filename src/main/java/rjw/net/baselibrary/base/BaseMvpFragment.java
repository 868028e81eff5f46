/*
 * Base fragment that pairs a presenter with a data-binding layout and loads data lazily when the
 * fragment is visible to the user. onCreateView gets and injects the presenter, inflates and
 * caches the layout once, and marks the view ready. onActivityCreated then creates the loading
 * dialog, reads the login token and runs initView, setListener and getData. isCanLoadData, called
 * from onCreateView and setUserVisibleHint, runs lazyLoad only when the view is ready and the hint
 * is visible, and calls stopLoad when a loaded fragment is hidden. onPause cancels presenter
 * network work.
 */
package rjw.net.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.r.http.cn.R;
import com.r.http.cn.weight.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rjw.net.baselibrary.utils.UserUtils;

public abstract class BaseMvpFragment<P extends BasePresenter, T extends ViewDataBinding> extends ImmersionFragment implements BaseIView {
    public T binding;
    /**
     * Survives onDestroyView, so a recreated view reuses the same inflated layout and binding.
     */
    private View lastView;
    public P mPresenter;
    /**
     * True between onCreateView and onDestroyView; lazyLoad never runs while it is false.
     */
    public boolean isInit = false;
    /**
     * Set after a lazyLoad and cleared in onDestroyView; only while it is true does becoming
     * invisible call stopLoad.
     */
    public boolean isLoad = false;
    public LinearLayout emptyGroup;
    public ImageView empty_img;
    public TextView empty_hint;
    public LoadingDialog loadingDialog;
    public final String TAG = "LazyLoadFragment";
    private String TAG2 = "activity_life";
    /**
     * Null until a logged-in user is seen; refreshed before each lazyLoad but left unchanged after
     * logging out.
     */
    public String token;

    public abstract P getPresenter();

    /**
     * 加载布局
     */
    @Override
    public abstract int getLayoutId();

    /**
     * 懒加载
     */
    public abstract void lazyLoad();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and the presenter exist when init calls the hooks.
        loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        init();
        // Assigned after init, so these three views are still null inside initView, setListener
        // and getData.
        emptyGroup = (LinearLayout) LayoutInflater.from(getActivity()).inflate(rjw.net.baselibrary.R.layout.empty_recyclerview, null);
        empty_img = emptyGroup.findViewById(rjw.net.baselibrary.R.id.img_content);
        empty_hint = emptyGroup.findViewById(rjw.net.baselibrary.R.id.tv_hint);
    }


    private void init() {
        if (UserUtils.getInstance().isLogin(getActivity())){
            token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
        }
        initView();
        setListener();
        getData();
    }

    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        // Unlike the activity, the navigation bar gets a fixed white colour with dark icons.
        bar.statusBarColor("#435594");
        bar.fitsSystemWindows(false);
        bar.navigationBarColor("#ffffff");
        bar.navigationBarDarkIcon(true);
        bar.init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A new presenter is obtained and injected on every call, even when the cached view is
        // reused.
        mPresenter = getPresenter();
        mPresenter.injectView(this);

        // The layout is inflated only for the first view of this fragment instance. Later calls
        // return the same lastView and set isInit again so loading can resume.
        if (lastView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            isInit = true;
            // Runs before lastView is assigned, so getContentView returns null during this first
            // lazyLoad.
            isCanLoadData();
            lastView = binding.getRoot();
        } else {
            isInit = true;
            isCanLoadData();
        }

        return lastView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags stops visibility changes from loading data while no view exists.
        isInit = false;
        isLoad = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.destoryView();
            mPresenter = null;
        }
    }

    /**
     * 不可见时停止加载数据，子类按需重写
     */
    public void stopLoad(){

    }

    /**
     * 定义两个boolean量，一个判断视图是否初始化完成，一个判断：对用户是否可见，当两者都true时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before the view exists; isCanLoadData then returns at once and
        // onCreateView checks again.
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Example: hint true after onCreateView loads data; hint false later calls stopLoad since
        // isLoad is true. lazyLoad runs again each time the hint turns true, as isLoad is not
        // checked before loading.
        if (getUserVisibleHint()) {

            if (UserUtils.getInstance().isLogin(getActivity())){
                token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
            }

            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();

            }
        }
    }


    // ********************************************************************************************

    @Override
    public void mStartActivity(Class<?> clazz) {
        UserUtils.getInstance().isLogin(getActivity());
        Log.d(TAG2, "mStartActivity: ");
        startActivity(new Intent(getActivity(), clazz));
    }

    public void mStartActivityMustLogin(Class<?> clazz, Class<?> noLogin) {
        // Logged-in users go to clazz, others to noLogin.
        if (UserUtils.getInstance().isLogin(getActivity())) {
            Log.d(TAG2, "mStartActivity: ");
            startActivity(new Intent(getActivity(), clazz));
        } else {
            startActivity(new Intent(getActivity(), noLogin));
        }

    }

    @Override
    public void mStartActivity(Class<?> clazz, Bundle bundle) {
        Log.d(TAG2, "mStartActivity: ");
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    public View getContentView() {
        return lastView;
    }

    public void popBackStack(View view) {
        NavController controller = Navigation.findNavController(view);
        controller.popBackStack();
    }

    public void onBackPressed() {
        NavController controller = Navigation.findNavController(getView());
        // popBackStack returns false when nothing is left to pop, and the host activity is then
        // finished; getView() must not be null here.
        if (!controller.popBackStack()) {
            getActivity().finish();
        }
    }

    public void finishActivity(Long dauletime) {
        // Emits once after dauletime milliseconds on the main thread and finishes the host
        // activity; the subscription is not kept, so the timer still fires after this fragment is
        // destroyed.
        Observable.timer(dauletime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Covers the timer firing after the fragment is detached, when there is no
                        // activity to finish.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cancels presenter network work before the superclass pause, each time the fragment is
        // paused.
        if (mPresenter != null) {
            mPresenter.cancalNet();
        }
        super.onPause();
    }
}
