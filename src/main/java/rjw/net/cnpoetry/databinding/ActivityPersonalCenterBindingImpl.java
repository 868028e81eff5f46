/*
 * Concrete binding for the personal-center layout. Its constructor walks the inflated tree once
 * into an array whose slots come from sViewsWithIds, then passes the cast entries to the base
 * class, tags the root and marks itself dirty. Since no variable or observed field is read, the
 * rebind that invalidateAll requests ends with executeBindings only clearing the dirty flags.
 */
package rjw.net.cnpoetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rjw.net.cnpoetry.R;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array; slot 0 holds the root
        // ConstraintLayout, which is why ids start at 1 and 21 slots are asked for below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.portrait, 3);
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.school, 6);
        sViewsWithIds.put(R.id.level, 7);
        sViewsWithIds.put(R.id.subscirbe, 8);
        sViewsWithIds.put(R.id.area_fans, 9);
        sViewsWithIds.put(R.id.fanscount, 10);
        sViewsWithIds.put(R.id.area_follow, 11);
        sViewsWithIds.put(R.id.subscirbe_count, 12);
        sViewsWithIds.put(R.id.sign, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.topIndicator, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.area_playcontrol, 17);
        sViewsWithIds.put(R.id.portrait_play, 18);
        sViewsWithIds.put(R.id.control, 19);
        sViewsWithIds.put(R.id.close, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 through 20 in one pass over root; the private constructor then
        // only reads the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: account is slot 4,
        // areaFans slot 9 and view slot 1. The leading 0 means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[3]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[18]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (rjw.net.cnpoetry.weight.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding can return it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the all-ones starting value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is accepted and nothing is stored, since no expression here reads a
            // variable.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: there are no expressions to apply, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
