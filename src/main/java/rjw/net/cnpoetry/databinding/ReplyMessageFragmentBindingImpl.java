/*
 * Concrete binding for reply_message_fragment. The static table assigns slots 1 to 3 to the
 * refresh layout, recycler view and tips container, mapBindings fills a four-slot array from the
 * root, and the private constructor hands those slots to the superclass. invalidateAll sets the
 * flag word to 0x2 and requests a rebind; executeBindings clears it, and hasPendingBindings
 * reports any set bit. setReply only stores the fragment reference.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;

public class ReplyMessageFragmentBindingImpl extends ReplyMessageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout, so three ids plus the root gives the 4 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.lin_imgTips, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ReplyMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReplyMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: linImgTips comes first
        // but reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root RelativeLayout comes from slot 0; its tag is cleared, and setRootTag then
        // records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only BR.reply; other ids return false and change nothing, and a value of the
        // wrong class throws ClassCastException at the cast.
        if (BR.reply == variableId) {
            setReply((rjw.net.cnpoetry.ui.read.message.reply.ReplyMessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReply(@Nullable rjw.net.cnpoetry.ui.read.message.reply.ReplyMessageFragment Reply) {
        // No dirty bit or rebind follows, so assigning the fragment does not refresh the layout.
        this.mReply = Reply;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so this always returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer sets every bit; invalidateAll in the constructor then replaces the value
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
