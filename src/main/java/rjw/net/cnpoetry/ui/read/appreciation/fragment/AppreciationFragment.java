/*
 * Shows one analysis text page. initView reads the arguments the host activity set, displays the
 * content string and hides the text when the id argument is 5. The arguments must be set before
 * initView runs; the data and lazy-load hooks do nothing.
 */
package rjw.net.cnpoetry.ui.read.appreciation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.FragmentAppreciationBinding;

/**
 * 每个解析
 */
public class AppreciationFragment extends BaseMvpFragment<AppreciationFragmentPresenter, FragmentAppreciationBinding> {


    public Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        bundle= getArguments();
        binding.tvContent.setText(bundle.getString("content"));
        // Any other id, including 0 when the key is absent, leaves the text visible.
        binding.tvContent.setVisibility(bundle.getInt("id")==5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public AppreciationFragmentPresenter getPresenter() {
        return new AppreciationFragmentPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
