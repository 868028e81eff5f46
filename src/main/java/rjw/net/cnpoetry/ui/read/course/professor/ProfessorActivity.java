/*
 * Shows the professor course screen from R.layout.activity_professor, with a presenter that adds
 * nothing to BasePresenter. Its only setup pads the status bar over binding.view, and initView,
 * setListener and getData are left empty.
 */
package rjw.net.cnpoetry.ui.read.course.professor;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityProfessorBinding;

public class ProfessorActivity extends BaseMvpActivity<ProfessorPresenter, ActivityProfessorBinding> implements BaseIView {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // status bar setup bound to the placeholder view
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.view);
        // init applies the settings made on the builder, so titleBar has to be set before this
        // call.
        bar.init();
    }

    @Override
    public ProfessorPresenter getPresenter() {
        return new ProfessorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_professor;
    }

    @Override
    public void initView() {


    }

    @Override
    public void setListener() {


    }

    @Override
    public void getData() {

    }
}
