/*
 * Lets the user either pick a default class name from a five-column grid or type one, and returns
 * the result to CreateClassActivity with RESULTCODE_CLASSNAME. Picking a name and focusing the
 * text field switch between the two modes. A pick sets data and greys the typed text, while
 * focusing the field clears the pick and restores its colour. Submit is enabled when a name is
 * picked or the typed text holds something other than spaces.
 */
package rjw.net.cnpoetry.ui.classes.create;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.CreateClassNameAdapter;
import rjw.net.cnpoetry.bean.DefaultClassName;
import rjw.net.cnpoetry.databinding.ActivityCreateClassNameBinding;
import rjw.net.cnpoetry.utils.ViewUtils;

public class CreateClassNameActivity extends BaseMvpActivity<CreateClassNamePresenter, ActivityCreateClassNameBinding> implements CreateClassNameIFace, View.OnClickListener {
    public CreateClassNameAdapter createClassNameAdapter;
    public String token;
    /**
     * Adapter index of the picked default name, or -1 before any pick.
     */
    public int selPosition = -1;
    /**
     * The picked default name; null means submit builds the name from the typed text.
     */
    public DefaultClassName.DataDTO.ListDTO data;
    /**
     * Typed-text colour saved in initView so it can be restored after a pick greys it.
     */
    private int editTextColor;

    @Override
    public void getData() {
        showLoading();
        token = UserUtils.getInstance().getUser(this).getData().getUserinfo().getToken();
        mPresenter.getClassNameData(this, token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_class_name;
    }

    @Override
    public void initView() {
        // Must be read before any pick changes the colour to grey.
        editTextColor = binding.editName.getCurrentTextColor();
        binding.titleBar.setLeftClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        createClassNameAdapter = new CreateClassNameAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(createClassNameAdapter);
        createClassNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectItem(adapter, view, position);
        });
        binding.editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Acts only once a pick has been made. It then drops the pick so the typed
                    // text becomes the answer, and re-evaluates submit from that text, so " 3 "
                    // counts as non-empty.
                    if (selPosition > -1) {
                        String class_name = binding.editName.getText().toString().replace(" ", "");
                        ViewUtils.changeSubmit(binding.tvSubmit, !TextUtils.isEmpty(class_name));
                        data = null;
                        binding.editName.setTextColor(editTextColor);
                        createClassNameAdapter.getData().get(selPosition).setSelected(false);
                        createClassNameAdapter.notifyItemChanged(selPosition);
                    }
                }
            }
        });
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces anywhere are removed before the check, so text made only of spaces keeps
                // submit disabled.
                String class_name = s.toString().trim().replace(" ", "");
                ViewUtils.changeSubmit(binding.tvSubmit, !TextUtils.isEmpty(class_name));
            }
        });
    }

    @Override
    public void setListener() {
        binding.tvSubmit.setOnClickListener(this);
        // Submit starts disabled until a pick or typed text arrives.
        ViewUtils.changeSubmit(binding.tvSubmit, false);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                Intent intent = new Intent();
                // A selected default name is returned as it is. Otherwise "班" is appended to the
                // trimmed typed text, so "3" returns "3班".
                if (data != null) {
                    intent.putExtra("class_name", data.getName());
                } else {
                    intent.putExtra("class_name", binding.editName.getText().toString().trim() + "班");
                }
                setResult(CreateClassActivity.RESULTCODE_CLASSNAME, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public CreateClassNamePresenter getPresenter() {
        return new CreateClassNamePresenter();
    }

    @Override
    public void initClassNameData(List<DefaultClassName.DataDTO.ListDTO> classNameList) {
        hideLoading();
        // Replaces the grid contents with the server's default names.
        createClassNameAdapter.setList(classNameList);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each touch down that reaches the activity calls ViewUtils.clearEdit on the name
            // field.
            ViewUtils.clearEdit(binding.editName, this);
        }
        return super.onTouchEvent(event);
    }

    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        // Unmarks the previous pick and redraws only that cell, so at most one name shows as
        // selected.
        if (selPosition > -1) {
            DefaultClassName.DataDTO.ListDTO listDTO = (DefaultClassName.DataDTO.ListDTO) adapter.getData().get(selPosition);
            listDTO.setSelected(false);
            adapter.notifyItemChanged(selPosition);
        }
        selPosition = position;
        DefaultClassName.DataDTO.ListDTO listDTO = (DefaultClassName.DataDTO.ListDTO) adapter.getData().get(selPosition);
        listDTO.setSelected(true);
        data = listDTO;
        adapter.notifyItemChanged(selPosition);
        // A pick always enables submit, whatever the field holds.
        ViewUtils.changeSubmit(binding.tvSubmit, true);
        // Greys the typed text to show it is not the value submit will send.
        binding.editName.setTextColor(Color.GRAY);
        // Passes the name field to ViewUtils.clearEdit after the pick.
        ViewUtils.clearEdit(binding.editName, this);
    }
}
