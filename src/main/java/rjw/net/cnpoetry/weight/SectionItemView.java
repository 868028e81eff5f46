/*
 * Compound row view that inflates a data-bound layout into itself and fills its icon, content,
 * start time and end time from XML attributes. Setters can change each of these later.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.databinding.ViewSectionBinding;

public class SectionItemView extends LinearLayout {
    private ViewSectionBinding binding;
    private View view;
    public SectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // LinearLayout, so the binding's root is that child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_section, this, true);
        view = binding.getRoot();
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Attributes are read by index. Missing string attributes come back null, and an unset
        // icon falls back to ic_launcher. The array is recycled before the setters run, because
        // only the copied values are used afterwards.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SectionItemView);
        // indices into R.styleable.SectionItemView
        int imgId = typedArray.getResourceId(1, R.mipmap.ic_launcher);
        String time = typedArray.getString(2);
        String timeEnd = typedArray.getString(3);
        String content = typedArray.getString(0);
        typedArray.recycle();
        setIcon(imgId);
        setTime(time);
        setTimeEnd(timeEnd);
        setContent(content);
    }

    public void setContent(String text) {
        binding.content.setText(text);
    }

    public void setIcon(int id) {
        binding.icon.setImageResource(id);
    }

    public void setTime(String text) {
        binding.time.setText(text);
    }

    /**
     * Makes the time text look bold by faking it on the paint, without changing the typeface.
     */
    public void setTimeBold() {
        binding.time.getPaint().setFakeBoldText(true);
    }

    public void setTimeEnd(String text) {
        binding.timeEnd.setText(text);
    }
}
