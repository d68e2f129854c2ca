/*
 * Routes a click on a banner view to the presenter's click action, choosing the handler from the
 * action type fixed at construction.
 */
package app.ads.parser;

import android.content.Context;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final BannerPresenter presenter;
    public final InterstitialBannerData banner;
    public final int actionType;

    public ClickHandler(BannerPresenter presenter, InterstitialBannerData banner, int actionType) {
        this.actionType = actionType;
        this.presenter = presenter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            // Type 0 calls handleClick with a null string and 1. Any other value calls
            // handleAction instead. Both use the clicked view's context.
            case 0:
                BannerPresenter bannerType = this.presenter;
                BannerClickAction clickAction = bannerType.clickAction;
                InterstitialBannerData options = this.banner;
                Context clickContext = v.getContext();
                clickAction.handleClick(options, (String) null, (int) 1, clickContext);
                return;
            default:
                BannerClickAction analyticsAction = this.presenter.clickAction;
                InterstitialBannerData ctaOptions = this.banner;
                Context analyticsContext = v.getContext();
                analyticsAction.handleAction(ctaOptions, analyticsContext);
                return;
        }
    }
}
