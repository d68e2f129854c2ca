package app.ads.parser;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The dialog that shows the ad choices view: untitled, with the view as its whole content, and
 * closed by a tap outside.
 */
public final class AdChoicesDialog extends Dialog
{
    public final AdApiCallbackSender view;

    public AdChoicesDialog(AdApiCallbackSender view, Context context)
    {
        super(context);
        this.view = view;
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent. It is detached first so that setContentView does not
        // throw IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }
}
