/*
 * Exposes an observable list of schedule strings for data binding; ReadFragment binds this
 * presenter to its layout.
 */
package rjw.net.cnpoetry.ui.read;

import androidx.databinding.ObservableField;

import java.util.List;

import rjw.net.baselibrary.base.BasePresenter;

public class ReadPresenter extends BasePresenter<ReadFragment> {

    public ObservableField<List<String>> scheduleData = new ObservableField<>();


}
