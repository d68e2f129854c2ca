// Stand-in for AndroidX View Binding's runtime interface androidx.viewbinding.ViewBinding (artifact
// androidx.databinding:viewbinding, not served): only the member the app's bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
