/*
 * A base fragment that combines presenter wiring, one-time data-binding inflation and lazy loading
 * driven by visibility. onCreateView gets and injects the presenter, inflates the layout once into
 * lastView, sets isInit and calls isCanLoadData. setUserVisibleHint also calls isCanLoadData, so
 * loading starts when the view exists and the fragment is visible, whichever happens last.
 * onActivityCreated then runs initView and setListener and builds the loading dialog and the
 * empty-layout views. Cleanup is split across the lifecycle: onPause cancels presenter requests,
 * onDestroyView clears the load flags, onDestroy releases the presenter and onDetach cancels a
 * pending finish timer.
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
import androidx.navigation.Navigation;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.r.http.cn.R;
import com.r.http.cn.weight.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rjw.net.baselibrary.utils.UserUtils;

/**
 * P is the presenter bound to this view, and T is the generated binding for the layout id that
 * getLayoutId returns.
 */
public abstract class BaseMvpLazyFragment<P extends BasePresenter,T extends ViewDataBinding> extends ImmersionFragment implements BaseIView {
	/**   是否初始化 */
	public boolean isInit = false;
	/**   是否可以加载 */
	public boolean isLoad = false;
	public final String TAG = "LazyLoadFragment";
	/**
	 * This is the cached root view. When the view is destroyed and created again, onCreateView
	 * returns this same view, and binding keeps the instance from the first inflation.
	 */
	private View lastView;
	public T binding;
	public P mPresenter;
	private String TAG2 = "activity_life";
	/**
	 * 加载网络请求数据时的对话框
	 */
	public LoadingDialog loadingDialog;
	/**
	 * This holds the subscription from the latest finishActivity call, so that onDetach can cancel
	 * a finish that is still pending.
	 */
	private Disposable finishDisposable;

	/**
	 * The time is in milliseconds. For example, finishActivity(1500L) finishes the host activity
	 * on the main thread about 1.5 s later, unless the fragment detaches first.
	 */
	public void finishActivity(Long time) {
		Observable.timer(time, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						finishDisposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						getActivity().finish();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 初始化视图并设置监听
	 */
	private void init() {
		// 初始化 View
		initView();
		// 设置监听
		setListener();
	}

	/**
	 * 懒加载
	 * 子类请仔细重写此方法
	 */
	public abstract void lazyLoad();

	/**
	 * This is a no-op hook. isCanLoadData calls it when the fragment becomes hidden after a load
	 * has run since the view was created.
	 */
	public void stopLoad(){};

	// TODO ============ MVP模块 ============

	/**
	 * presenter 层
	 */
	public abstract P getPresenter();

	@Override
	public Context getMContext() {
		// This returns the host activity, which is null while the fragment is not attached.
		return getActivity();
	}

	@Override
	public void initImmersionBar() {
		// The status bar gets light text on a colored bar, and the navigation bar gets dark icons
		// on white.
		ImmersionBar.with(this)
				.statusBarColor("#435594")
				.statusBarDarkFont(false)
				.navigationBarColor("#ffffff")
				.navigationBarDarkIcon(true)
				.init();
	}

	// TODO ============ Fragment复写方法 ============
	public boolean isDataInitiated;  // 数据是否已加载过

	/**
	 * 返回主布局
	 */
	public abstract int getLayoutId();

	/**
	 * This is null until the first onCreateView.
	 */
	public View getContentView() {
		return lastView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


		// This runs after onCreateView, so initView can already use binding.
		init();
		loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
		// The empty layout is inflated with no parent, so it stays detached until a subclass adds
		// it somewhere.
		emptyGroup = (LinearLayout) LayoutInflater.from(getActivity()).inflate(rjw.net.baselibrary.R.layout.empty_recyclerview, null);
		empty_img = emptyGroup.findViewById(rjw.net.baselibrary.R.id.img_content);
		empty_hint = emptyGroup.findViewById(rjw.net.baselibrary.R.id.tv_hint);

	}


	public void onBackPressed() {
		// popBackStack returns false when there is nothing left to pop in this fragment's graph,
		// and in that case the whole activity is closed instead.
		boolean b=Navigation.findNavController(getView()).popBackStack();
		if (!b){
			getActivity().finish();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This re-checks after every visibility change, because the hint can arrive before or
		// after the view exists.
		isCanLoadData();
	}
	/**
	 * The token is refreshed on each visible transition while logged in. Otherwise it keeps its
	 * previous value.
	 */
	public String token;
	/**
	 * 是否可以加载数据
	 * 可以加载数据的条件：
	 * 1.视图已经初始化
	 * 2.视图对用户可见
	 */
	private void isCanLoadData() {
		// This guard covers the case where the hint arrives before onCreateView. onCreateView
		// repeats the check once isInit is true.
		if (!isInit) {
			return;
		}

		if (getUserVisibleHint()) {
			if (UserUtils.getInstance().isLogin(getActivity())) {
				token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
			}

			// lazyLoad runs on every visible transition, but getData runs only once. For example,
			// showing, hiding and showing again gives two lazyLoad calls and one getData.
			lazyLoad();
			prepareFetchData(false);
			isLoad = true;
		} else {
			// stopLoad is only called if a load happened since the view was last created.
			if (isLoad) {
				stopLoad();
			}
		}
	}

	@Override
	public void onPause() {
		// In-flight requests are cancelled whenever the fragment leaves the foreground.
		if (mPresenter != null)
			mPresenter.cancalNet();
		super.onPause();
	}

	/**
	 * Pass true to fetch again. isDataInitiated is not reset in onDestroyView, so a recreated view
	 * does not re-run getData unless forced.
	 */
	public void prepareFetchData(boolean forceUpdate) {
		if (!isDataInitiated || forceUpdate) {
			getData();
			isDataInitiated = true;
		}
	}



	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The presenter is fetched and injected on every onCreateView, even when the cached view
		// is reused.
		mPresenter = getPresenter();
		mPresenter.injectView(this);
		if (lastView == null) {
			binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
			lastView = binding.getRoot();


		}
		// The view now exists, so a visibility hint that arrived earlier can trigger the load
		// here.
		isInit = true;
		isCanLoadData();
		return lastView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these flags stops loads while the view is gone. The next onCreateView then
		// triggers lazyLoad again.
		isInit = false;
		isLoad = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is released and nulled, so a later onPause skips cancalNet.
		if (mPresenter != null) {
			mPresenter.destoryView();
			mPresenter = null;
		}
	}

	@Override
	public void onDetach() {
		// This prevents a delayed finishActivity from calling getActivity().finish() after detach.
		if (finishDisposable != null) {
			finishDisposable.dispose();
			finishDisposable = null;
		}
		super.onDetach();
	}

	@Override
	public void mStartActivity(Class<?> activity) {
		// The activity is started whatever isLogin returns, and no extras are passed.
		UserUtils.getInstance().isLogin(getActivity());
		Log.d(TAG2, "mStartActivity: ");
		startActivity(new Intent(getActivity(), activity));
	}

	@Override
	public void mStartActivity(Class<?> activity, Bundle bundle) {
			Log.d(TAG2, "mStartActivity: ");
			Intent intent = new Intent(getActivity(), activity);
			// The bundle's entries become the extras of the new intent.
			intent.putExtras(bundle);
			startActivity(intent);

	}


	/**
	 * When the user is not logged in, the login screen opens instead. The original target is not
	 * passed along.
	 */
	public void mStartActivityMustLogin(Class<?> activity, Class<?> login) {
		if (UserUtils.getInstance().isLogin(getActivity())) {
			Log.d(TAG2, "mStartActivity: ");
			startActivity(new Intent(getActivity(), activity));
		} else {
			startActivity(new Intent(getActivity(), login));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * This takes a View, so it can serve directly as a click handler for views inside the
	 * navigation host.
	 */
	public void popBackStack(View view) {
		Navigation.findNavController(view).popBackStack();
	}

	/**
	 * 加载多布局view
	 */
	public LinearLayout emptyGroup;
	//空布局图标，暂定一种
	public ImageView empty_img;
	//空布局描述文字
	public TextView empty_hint;

}
