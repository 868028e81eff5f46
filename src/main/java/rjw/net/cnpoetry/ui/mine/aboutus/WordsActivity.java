/*
 * Displays a static text page whose title and content are chosen by the int type extra of the
 * launching intent.
 */
package rjw.net.cnpoetry.ui.mine.aboutus;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityWordsBinding;

public class WordsActivity extends BaseMvpActivity<WordsPresenter, ActivityWordsBinding> {

    public int type;
    public Intent intent;


    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        intent = getIntent();
        // A missing extra reads as 0. Only WORDSTYPE_ABOUT fills the page, and any other type
        // leaves the title and text from the layout.
        type = intent.getIntExtra("type", 0);
        if (type == Constants.WORDSTYPE_ABOUT) {
            setTitle("关于示例教育");
            // Sets both the activity title and the title shown in the layout's own title bar.
            binding.titleBar.setTitle("关于示例教育");
            binding.tvContent.setText(getResources().getString(R.string.about_company));
        }
    }

    @Override
    public WordsPresenter getPresenter() {
        return new WordsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_words;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads binding.view for the status bar, as AboutUsActivity does, so the title bar sits
        // below it.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.view);
        bar.init();
    }
}
