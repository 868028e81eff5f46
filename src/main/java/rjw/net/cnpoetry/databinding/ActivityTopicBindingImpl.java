/*
 * Binds the activity_topic layout by finding its views by id, handing them to the parent class and
 * tracking a pending rebind in a synchronized dirty-flag field. The public constructor fills a
 * seven-slot view array through mapBindings, using sViewsWithIds to put each id at its index and
 * the root at index 0. It then casts each slot into the parent constructor. setVariable routes the
 * one known variable id to setTopivactivity, and executeBindings writes nothing to the views and
 * only clears the flags.
 */
package rjw.net.cnpoetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.topic.TopicActivity;

public class ActivityTopicBindingImpl extends ActivityTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // maps each view id to its index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbg, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.lin, 3);
    sViewsWithIds.put(R.id.topictitle, 4);
    sViewsWithIds.put(R.id.topicName, 5);
    sViewsWithIds.put(R.id.recycle, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 at once,
   * and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses seven slots, index 0 for the root plus ids 1 to 6 from sViewsWithIds. mapBindings runs
    // before any field of this object is set because it is an argument to this(...).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange returning false. Slots are cast by index: R.id.lin maps to 3, so bindings[3]
    // becomes the ScrollView.
    super(bindingComponent, root, 0
        , (ScrollView) bindings[3]
        , (RecyclerView) bindings[6]
        , (TitleBar) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag associates this binding with the root view.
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
      // Stays true from construction until executeBindings sets the flags back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.topivactivity == variableId) {
      setTopivactivity((TopicActivity) variable);
    }
    else {
      // An unknown id returns false, so the caller can tell this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopivactivity(@Nullable TopicActivity Topivactivity) {
    // Only stores the reference, with no dirty bit set and no rebind requested, so this call does
    // not refresh any view.
    this.mTopivactivity = Topivactivity;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
