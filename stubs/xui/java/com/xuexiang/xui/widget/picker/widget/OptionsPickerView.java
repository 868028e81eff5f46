package com.xuexiang.xui.widget.picker.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XUI's OptionsPickerView (not served by Maven Central): only what this app calls.
 * One to three linked wheels: the second shows the list for the first wheel's item, the third
 * the list for the first two. Confirm reports the three indices to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final TextView mBtnSubmit;
    private final TextView mBtnCancel;
    private final WheelView mOptions1;
    private final WheelView mOptions2;
    private final WheelView mOptions3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        View view = LayoutInflater.from(context).inflate(R.layout.xui_layout_picker_view_options, contentContainer);
        mBtnSubmit = view.findViewById(R.id.btnSubmit);
        mBtnCancel = view.findViewById(R.id.btnCancel);
        TextView title = view.findViewById(R.id.tvTitle);
        mBtnSubmit.setTextColor(pickerOptions.textColorConfirm);
        mBtnCancel.setTextColor(pickerOptions.textColorCancel);
        title.setText(TextUtils.isEmpty(pickerOptions.textContentTitle) ? "" : pickerOptions.textContentTitle);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mOptions1 = view.findViewById(R.id.options1);
        mOptions2 = view.findViewById(R.id.options2);
        mOptions3 = view.findViewById(R.id.options3);
        setWheelStyle(mOptions1);
        setWheelStyle(mOptions2);
        setWheelStyle(mOptions3);
        // A changed upper wheel keeps the lower wheels' rows, or goes back to their first rows
        // when isRestoreItem is set.
        mOptions1.setOnItemSelectedListener(index -> linkOptions2(restoredIndex(mOptions2), restoredIndex(mOptions3)));
        mOptions2.setOnItemSelectedListener(index -> linkOptions3(restoredIndex(mOptions3)));
    }

    public void setPicker(T[] items) {
        setPicker(Arrays.asList(items), null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mOptions1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mOptions1.setCurrentItem(mPickerOptions.option1);
        mOptions2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        mOptions3.setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        linkOptions2(mPickerOptions.option2, mPickerOptions.option3);
    }

    private int restoredIndex(WheelView wheel) {
        return mPickerOptions.restoreItem ? 0 : wheel.getCurrentItem();
    }

    /** Gives the second wheel the list of the first wheel's item, then the third likewise. */
    private void linkOptions2(int index2, int index3) {
        if (mOptions2Items == null) {
            return;
        }
        int index1 = mOptions1.getCurrentItem();
        mOptions2.setAdapter(new ArrayWheelAdapter<>(index1 < mOptions2Items.size() ? mOptions2Items.get(index1) : null));
        mOptions2.setCurrentItem(index2);
        linkOptions3(index3);
    }

    private void linkOptions3(int index3) {
        if (mOptions3Items == null) {
            return;
        }
        int index1 = mOptions1.getCurrentItem();
        int index2 = mOptions2.getCurrentItem();
        List<T> items = null;
        if (index1 < mOptions3Items.size() && mOptions3Items.get(index1) != null
                && index2 < mOptions3Items.get(index1).size()) {
            items = mOptions3Items.get(index1).get(index2);
        }
        mOptions3.setAdapter(new ArrayWheelAdapter<>(items));
        mOptions3.setCurrentItem(index3);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSubmit) {
            clickView = v;
            if (returnData()) {
                return;
            }
        }
        dismiss();
    }

    /** Reports the chosen indices; true when the listener keeps the picker open. */
    private boolean returnData() {
        if (mPickerOptions.optionsSelectListener == null) {
            return false;
        }
        return mPickerOptions.optionsSelectListener.onOptionsSelect(clickView,
                mOptions1.getCurrentItem(), mOptions2.getCurrentItem(), mOptions3.getCurrentItem());
    }
}
