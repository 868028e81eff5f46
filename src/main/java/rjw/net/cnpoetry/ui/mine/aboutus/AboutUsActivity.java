/*
 * Shows the about screen with the app name and version, and rows that open the about text, the
 * service agreement, the privacy policy and feedback, or ask the presenter to check for an update.
 * setListener routes every row to onClick, which picks the target by view id and then reports the
 * click to analytics.
 */
package rjw.net.cnpoetry.ui.mine.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseIView;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityAboutUsBinding;
import rjw.net.cnpoetry.ui.mine.service.ServiceActivity;
import rjw.net.cnpoetry.ui.mine.setting.FeedBackActivity;
import rjw.net.cnpoetry.utils.AppUtils;

public class AboutUsActivity extends BaseMvpActivity<AboutUsPresenter, ActivityAboutUsBinding> implements View.OnClickListener, BaseIView {
    /**
     * One Intent is reused for every navigation; each click changes its target class and, for most
     * rows, its type extra before starting it.
     */
    private Intent intent = new Intent();

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(this::onBackClick);

        binding.appname.setText(getResources().getString(R.string.app_name));
        // Prefixes the version name with v, so a version name of 1.2.0 displays as v1.2.0.
        binding.appversion.setText("v" + AppUtils.getVerName(this));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Ends the activity, then reports the click to analytics the same way onClick does.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.AboutShanDongUniversity:
                intent.setClass(AboutUsActivity.this, WordsActivity.class);
                intent.putExtra("type", Constants.WORDSTYPE_ABOUT);
                startActivity(intent);
                break;
            case R.id.updates:
                // The check runs asynchronously; any dialog or toast comes from the presenter's
                // network callback, not from here.
                mPresenter.checkVersion();
                break;
            // ServiceActivity shows either the agreement or the privacy policy, and the type extra
            // selects which.
            case R.id.ServiceAgreement:
                intent.setClass(this, ServiceActivity.class);
                intent.putExtra("type", Constants.SERVICETYPE_SERVICE);
                startActivity(intent);
                break;
            case R.id.PrivacyPolicy:
                intent.setClass(this, ServiceActivity.class);
                intent.putExtra("type", Constants.SERVICETYPE_PRIVACY);
                startActivity(intent);
                break;
            case R.id.Feedback:
                intent.setClass(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is reported, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        // All five rows share this activity as their listener, so a new row also needs a matching
        // case in onClick.
        binding.updates.setOnClickListener(this);
        binding.Feedback.setOnClickListener(this);
        binding.AboutShanDongUniversity.setOnClickListener(this);
        binding.ServiceAgreement.setOnClickListener(this);
        binding.PrivacyPolicy.setOnClickListener(this);
    }

    @Override
    public AboutUsPresenter getPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // ImmersionBar styles the status bar and uses binding.view as the title bar spacer, so
        // content is not drawn under the status bar.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.view);
        bar.init();
    }
}
