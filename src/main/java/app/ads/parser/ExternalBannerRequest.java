/*
 * Reports the target as available when the launch utility can open it, and otherwise defers to the
 * parent's check.
 */
package app.ads.parser;

import encoding.BannerLaunchUtil;

import android.content.Context;

public final class ExternalBannerRequest extends AdLoader2 {

    public ExternalBannerRequest(AdInfo2 data, String parentTag) {
        super(data, parentTag);
    }

    @Override
    public boolean isAvailable(Context context) {
        // target is cast to String here, so it must hold a string.
        if (BannerLaunchUtil.canOpen(context, (String) this.target, null, null, null)) {
            return true;
        }
        return super.isAvailable(context);
    }
}
