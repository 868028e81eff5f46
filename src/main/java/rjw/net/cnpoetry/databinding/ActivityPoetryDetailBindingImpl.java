/*
 * Connects the poetry detail layout to a PoetryDetailActivity and routes clicks on seven views
 * into it. The constructor maps the layout's views into a 41-slot array and hands most of them to
 * the superclass. It keeps three views privately, creates one click listener per source id from 1
 * to 7, and calls invalidateAll. That call sets dirty bit 0x2, and the executeBindings pass that
 * requestRebind schedules attaches the listeners when it sees that bit. On a click,
 * _internalCallbackOnClick reads the activity field at that moment and calls one activity method
 * chosen by the source id.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

/**
 * Binds the poetry detail screen to a PoetryDetailActivity variable. Seven views get click listeners
 * that call back into that activity. All other views are only exposed by id.
 */
public class ActivityPoetryDetailBindingImpl extends ActivityPoetryDetailBinding implements rjw.net.cnpoetry.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so that mapBindings can place each
     * one in its fixed slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 39 are id-only views. Slots 0
        // to 6 and 40 are the root and the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.view lands in slot 7, and the constructor passes bindings[7] to the
        // superclass as its last-but-one view argument.
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.layout_image, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.tv_vip, 12);
        sViewsWithIds.put(R.id.open_vip, 13);
        sViewsWithIds.put(R.id.area_basedata, 14);
        sViewsWithIds.put(R.id.teacher_name, 15);
        sViewsWithIds.put(R.id.area_action, 16);
        sViewsWithIds.put(R.id.img_like, 17);
        sViewsWithIds.put(R.id.tv_like, 18);
        sViewsWithIds.put(R.id.img_collection, 19);
        sViewsWithIds.put(R.id.tv_collection, 20);
        sViewsWithIds.put(R.id.action_comment, 21);
        sViewsWithIds.put(R.id.img_comment, 22);
        sViewsWithIds.put(R.id.area_read, 23);
        sViewsWithIds.put(R.id.area_resource, 24);
        sViewsWithIds.put(R.id.tv_resource_name, 25);
        sViewsWithIds.put(R.id.tv_resource_content, 26);
        sViewsWithIds.put(R.id.area_comment, 27);
        sViewsWithIds.put(R.id.refreshLayout, 28);
        sViewsWithIds.put(R.id.recyclerview, 29);
        sViewsWithIds.put(R.id.layout_empty, 30);
        sViewsWithIds.put(R.id.img_content, 31);
        sViewsWithIds.put(R.id.tv_hint, 32);
        sViewsWithIds.put(R.id.area_edit, 33);
        sViewsWithIds.put(R.id.img_useravatar, 34);
        sViewsWithIds.put(R.id.btn_send, 35);
        sViewsWithIds.put(R.id.area_textappreciation, 36);
        sViewsWithIds.put(R.id.topIndicator, 37);
        sViewsWithIds.put(R.id.line, 38);
        sViewsWithIds.put(R.id.viewPager, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout in slot 5, which has no public field; its listener carries source id 5 and
     * calls likeClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * The TextView in slot 40, which has no public field; its listener carries source id 7 and
     * calls intentAppreciation.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * In each callback name, the number is the source id plus five. For example, mCallback12 is
     * built with id 7 and mCallback6 with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's view tree once and returns the slot array that the private
     * constructor reads from.
     */
    public ActivityPoetryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count: the highest slot, 40, plus one. A new slot above 40 needs this
        // number raised, or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityPoetryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to
        // track. The casts must match the real view classes in the layout, or this throws
        // ClassCastException while the layout is inflated. The argument order must match the
        // parameter order of the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (rjw.net.cnpoetry.ui.video.AGVideo) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[39]
            );
        // These are the five public views that receive listeners. Their tags are cleared once
        // mapBindings has used them to find the views, so the tags are free for other use.
        this.areaCollection.setTag(null);
        this.back.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgPrac.setTag(null);
        this.imgRecord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback11 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 6);
        mCallback12 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 7);
        mCallback8 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 3);
        mCallback6 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 1);
        mCallback10 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 5);
        mCallback9 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 4);
        mCallback7 = new rjw.net.cnpoetry.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so that the first executeBindings pass attaches all seven listeners created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it in, so a pending 0x1 set by
                // setPoetrydetailActivity is dropped. Nothing is lost, because executeBindings
                // tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. That includes 0x1 left by setting the activity, and the
            // all-ones starting value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than poetrydetailActivity, so callers can tell that the
        // variable did not belong to this layout. A null value passes the cast, but a non-null
        // value of another type throws ClassCastException.
        boolean variableSet = true;
        // 28 is the BR id of poetrydetailActivity
        if (BR.poetrydetailActivity == variableId) {
            setPoetrydetailActivity((rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoetrydetailActivity(@Nullable rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity PoetrydetailActivity) {
        // Click handlers read this field without the lock, so a click always acts on whichever
        // activity is stored at that moment.
        this.mPoetrydetailActivity = PoetrydetailActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poetrydetailActivity);
        // Schedules a rebind pass, but with only bit 0x1 set that pass attaches nothing. The
        // listeners already read the field on each click.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by another thread during
        // this pass stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll's bit attaches listeners. For example, after setPoetrydetailActivity
        // alone the flags are 0x1, and 0x1 & 0x2 = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // The source ids are: areaCollection 6, back 1, imgAvatar 2, imgPrac 4, imgRecord 3,
            // mboundView5 5 and mboundView40 7.
            this.areaCollection.setOnClickListener(mCallback11);
            this.back.setOnClickListener(mCallback6);
            this.imgAvatar.setOnClickListener(mCallback7);
            this.imgPrac.setOnClickListener(mCallback9);
            this.imgRecord.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback10);
            this.mboundView40.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the field into a local variable, so the null check and the call use the
        // same reference. When no activity is set, the click does nothing.
        switch(sourceId) {
        // Id 1 comes from the back view.
        case 1: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.intentBack();
        }
        break;
        }
        // Id 2 comes from imgAvatar.
        case 2: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.intentTeacherInfo();
        }
        break;
        }
        // Id 3 comes from imgRecord.
        case 3: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.intentAudio();
        }
        break;
        }
        // Id 4 comes from imgPrac.
        case 4: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.intentExercise();
        }
        break;
        }
        // Id 5 comes from the LinearLayout in slot 5.
        case 5: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.likeClick();
        }
        break;
        }
        // Id 6 comes from areaCollection.
        case 6: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.collectionClick();
        }
        break;
        }
        // Id 7 comes from the TextView in slot 40.
        case 7: {
        // localize variables for thread safety
        // poetrydetailActivity
        rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity poetrydetailActivity = mPoetrydetailActivity;
        // poetrydetailActivity != null
        boolean poetrydetailActivityJavaLangObjectNull = false;



        poetrydetailActivityJavaLangObjectNull = (poetrydetailActivity) != (null);
        if (poetrydetailActivityJavaLangObjectNull) {




            poetrydetailActivity.intentAppreciation();
        }
        break;
        }
        // Ids outside 1 to 7 are ignored.
        default:
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poetrydetailActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
