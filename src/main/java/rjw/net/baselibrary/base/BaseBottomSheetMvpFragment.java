package rjw.net.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The BaseMvpFragment contract on a bottom sheet: presenter and binding are made in onCreateView,
 * initView, setListener and getData run once the view exists, and the presenter is released on
 * destroy.
 */
public abstract class BaseBottomSheetMvpFragment<P extends BasePresenter, T extends ViewDataBinding> extends BottomSheetDialogFragment implements BaseIView {
    public T binding;
    public P mPresenter;

    public abstract P getPresenter();

    /**
     * 加载布局
     */
    @Override
    public abstract int getLayoutId();

    /**
     * Runs when the view is created; the sheet is visible whenever it has a view.
     */
    public abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = getPresenter();
        mPresenter.injectView(this);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setListener();
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists from here on, which the status bar setup needs.
        initImmersionBar();
        final View view = getView();
        // The sheet opens at its full measured height instead of the default peek height.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The sheet may have been dismissed before this runs.
                if (getDialog() != null) {
                    ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(view.getMeasuredHeight());
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Leaving the sheet cancels the presenter's network requests, as in BaseMvpFragment.
        if (mPresenter != null) {
            mPresenter.cancalNet();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destoryView();
            mPresenter = null;
        }
    }

    @Override
    public void mStartActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void mStartActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }
}
