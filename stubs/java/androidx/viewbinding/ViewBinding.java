// Stand-in for androidx.viewbinding (no registry serves it): what the given binding classes call.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout: its root view. */
public interface ViewBinding {
  View getRoot();
}
