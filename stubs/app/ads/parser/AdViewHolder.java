// Stand-in for the myTarget SDK's internal ad view holder (not served): only the view this app's code reads.
package app.ads.parser;

import android.view.View;

public class AdViewHolder {
    public View view;

    public AdViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
