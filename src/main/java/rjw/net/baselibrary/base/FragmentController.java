/*
 * Contract for a host that shows BaseFragment instances, with or without history, and finishes
 * fragments.
 */
package rjw.net.baselibrary.base;

import androidx.fragment.app.Fragment;

public interface FragmentController {


    void startFragment(BaseFragment fragment,boolean isAddHis);

    void startFragment(BaseFragment fragment);

    void finishFragment();

    void finishFragment(Fragment fragment);

}
