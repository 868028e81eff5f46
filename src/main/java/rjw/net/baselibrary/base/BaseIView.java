/*
 * Declares the contract both base classes implement: layout id, context access, activity
 * launching, and the setup hooks they call.
 */
package rjw.net.baselibrary.base;

import android.content.Context;
import android.os.Bundle;

public interface BaseIView {
     String TAG = "chinese-poetry";
     int getLayoutId();

     void mStartActivity(Class<?> clazz);

     void mStartActivity(Class<?> clazz, Bundle bundle);

      Context getMContext();

      void initView();

      void getData();

      void initImmersionBar();

      void setListener();
}
