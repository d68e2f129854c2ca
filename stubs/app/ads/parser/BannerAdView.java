// Stand-in for the myTarget SDK's internal native promo banner view (not served): only the members this app's code
// uses. It holds plain child views and the sizes the subclasses lay them out with; setBanner shows the banner's
// title and description. Subclasses measure and lay out the children.
package app.ads.parser;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BannerAdView extends android.view.ViewGroup {
    public final AdConfig2 config;
    public final AdParams params;
    public final AdVisibilityTracker visibilityTracker;
    public final AdBannerContainer bannerContainer;
    public final View companionView;
    public final View headerView;
    public final ImageView iconView;
    public final LinearLayout textContainer;
    public final Button ctaButton;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView bodyText;
    public final View spacerView;
    public final View bodyContainer;
    public final FrameLayout mediaContainer;
    public final View badgeView;
    public final View sideView;
    public final View fallbackView;
    public final int padding;
    public final int smallPadding;
    public final int largePadding;
    public final int bottomMargin;
    public final int textSpacing;
    public final int badgeSize;
    public final int iconSize;
    public final int ctaHeight;
    // size of the banner's media; 0 while unknown
    public int mediaWidth;
    public int mediaHeight;
    public PromoBannerData banner;

    public BannerAdView(AdConfig2 config, AdParams params, AdVisibilityTracker visibilityTracker,
                        FrameLayout mediaContainer, AdBannerContainer bannerContainer, Context context) {
        super(context);
        this.config = config;
        this.params = params;
        this.visibilityTracker = visibilityTracker;
        this.bannerContainer = bannerContainer;
        this.mediaContainer = mediaContainer != null ? mediaContainer : new FrameLayout(context);
        padding = ViewUtils.dpToPx(16, context);
        smallPadding = ViewUtils.dpToPx(4, context);
        largePadding = ViewUtils.dpToPx(24, context);
        bottomMargin = ViewUtils.dpToPx(16, context);
        textSpacing = ViewUtils.dpToPx(8, context);
        badgeSize = ViewUtils.dpToPx(24, context);
        iconSize = ViewUtils.dpToPx(48, context);
        ctaHeight = ViewUtils.dpToPx(48, context);
        companionView = null;
        headerView = new View(context);
        iconView = new ImageView(context);
        textContainer = new LinearLayout(context);
        ctaButton = new Button(context);
        imageView = new ImageView(context);
        titleText = new TextView(context);
        bodyText = new TextView(context);
        spacerView = new View(context);
        bodyContainer = new View(context);
        badgeView = new View(context);
        sideView = new View(context);
        fallbackView = new View(context);
        addView(imageView);
        addView(fallbackView);
        addView(bodyContainer);
        addView(spacerView);
        addView(textContainer);
        addView(titleText);
        addView(bodyText);
        addView(ctaButton);
        addView(headerView);
        addView(iconView);
        addView(this.mediaContainer);
        addView(badgeView);
        addView(sideView);
    }

    /** Landscape layouts of at least 600dp width put the image at the side. */
    public boolean isWide(int width) {
        return width >= ViewUtils.dpToPx(600, getContext());
    }

    public void setBanner(PromoBannerData banner) {
        this.banner = banner;
        titleText.setText(banner.title);
        bodyText.setText(banner.description);
        ctaButton.setText(banner.ctaText);
    }
}
