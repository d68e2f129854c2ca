// Stand-in for the myTarget SDK's internal MRAID dialog (not served): only dismiss().
package app.ads.parser;

import android.app.Dialog;
import android.content.Context;

public class AdDialog extends Dialog {
    public AdDialog(Context context) {
        super(context);
    }
}
