package rjw.net.baselibrary.base;

import androidx.fragment.app.Fragment;

/**
 * Page type that FragmentController hosts switch between.
 */
public abstract class BaseFragment extends Fragment {
}
