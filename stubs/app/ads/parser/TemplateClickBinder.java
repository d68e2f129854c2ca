// Stand-in for the myTarget SDK's internal template click binder (not served): only the primary view this app's
// code compares against.
package app.ads.parser;

import android.view.View;

public class TemplateClickBinder {
    public View primaryView;
}
