/*
 * Lets the user type a student count and returns it to CreateClassActivity with
 * RESULTCODE_CLASSCOUNT under "class_count". A watcher strips a leading zero and enables submit
 * only while the field holds text.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ActivityCreateClassCountBinding;
import rjw.net.cnpoetry.utils.ViewUtils;

public class CreateClassCountActivity extends BaseMvpActivity<CreateClassCountPresenter, ActivityCreateClassCountBinding> implements View.OnClickListener {

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_class_count;
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.editCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Drops a leading zero only when more digits follow, so "05" becomes "5" while a
                // lone "0" stays. Editing s here calls afterTextChanged again, so "007" ends as
                // "7".
                if (s.toString().length() > 1) {
                    if (str.startsWith("0")) {
                        s.replace(0, 1, "");
                    }
                }
                // Uses the text read before the zero was removed; that text is non-empty either
                // way.
                ViewUtils.changeSubmit(binding.tvSubmit, !TextUtils.isEmpty(str));
            }
        });
    }

    @Override
    public CreateClassCountPresenter getPresenter() {
        return new CreateClassCountPresenter();
    }

    @Override
    public void setListener() {
        binding.tvSubmit.setOnClickListener(this);
        // Submit starts disabled until the field has text.
        ViewUtils.changeSubmit(binding.tvSubmit, false);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                Intent intent = new Intent();
                // An empty field adds no extra, so the caller reads null for class_count.
                if (!TextUtils.isEmpty(binding.editCount.getText().toString())) {
                    intent.putExtra("class_count", binding.editCount.getText().toString());
                }
                setResult(CreateClassActivity.RESULTCODE_CLASSCOUNT, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each touch down that reaches the activity outside its views is passed to
            // ViewUtils.clearEdit with the count field.
            ViewUtils.clearEdit(binding.editCount, this);
        }
        return super.onTouchEvent(event);
    }
}
