/*
 * Stand-in for the data-binding compiler's output for this app (generated per app, so not served by Maven
 * Central and not in the runtime AAR), written by hand: DataBindingUtil's static initializer does
 * new androidx.databinding.DataBinderMapperImpl(). It registers the app's mapper; MergedDataBinderMapper
 * then also adds the mappers that the app's mapper lists in collectDependencies().
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new rjw.net.cnpoetry.DataBinderMapperImpl());
  }
}
