/*
 * Stand-in for the data-binding compiler's output for this app (generated per app, so not served by Maven
 * Central; the runtime AAR was compiled against a stub of it and does not ship it), written by hand. It
 * gets one getter per class with instance @BindingAdapter methods; the app has none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
