package rjw.net.cnpoetry;

import androidx.databinding.BindingBuildInfo;

/**
 * This class captures artifacts required from the data binding annotation processor. Any
 * module that uses data binding for a release artifact will have a dependency on this
 * class (added by the data binding annotation processor). If data binding is used for the
 * project, but javac doesn't find this class, your release build is likely broken.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
