/*
 * Arranges a native ad's image, text, call-to-action and badge views in one of three layouts
 * chosen by size. Portrait (width less than height) fills with the image and centers title and
 * body above a bottom call-to-action. Wide landscape (`isWide`) puts the image at the left with
 * the text container beside it. Narrow landscape lays the text container over a full-size image.
 * `onMeasure` sets visibilities and sizes per layout, fitting the image to the media aspect ratio,
 * and `onLayout` places children from those measured sizes, so both must pick the same branch from
 * width versus height. `setBanner` hides the companion and fallback views after the base class
 * applies the banner.
 */
package app.ads.parser;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class NativeAdLayout extends BannerAdView {

    @Override
    public final void onLayout(boolean flag, int i, int j, int k, int i1)
    {
        // `j1` is the width and `k1` the height from the left/top/right/bottom bounds; a width
        // smaller than the height selects portrait.
        int j1 = k - i;
        int k1 = i1 - j;
        View view = companionView;
        if (j1 < k1)
        {
            // Portrait
            if (headerView.getVisibility() == 0)
            {
                // For example, padding 16 and smallPadding 4 give an inset of 12.
                int inset = padding - smallPadding;
                ViewUtils.setHorizontalBounds(headerView, j + inset, j1 - inset);
            } else
            {
                ViewUtils.setHorizontalBounds(iconView, j + padding, j1 - padding);
            }
            ViewUtils.placeTopLeft(textContainer, j, i);
            // The call-to-action spans from 0 to the right edge, with its bottom `bottomMargin`
            // above the layout's bottom.
            int ctaBottom = i1 - bottomMargin;
            ViewUtils.layoutView(ctaButton, 0, ctaBottom - ctaButton.getMeasuredHeight(), k, ctaBottom);
            ViewUtils.layoutView(imageView, i, j, k, i1);
            // Text height is body height plus half the padding, plus title height and a full
            // padding when the title is visible; for example, body 40, title 30 and padding 16
            // give 40 + 8 + 30 + 16 = 94.
            int textHeight = padding / 2 + bodyText.getMeasuredHeight();
            if (titleText.getVisibility() == 0)
            {
                textHeight = titleText.getMeasuredHeight() + padding + textHeight;
            }
            // Centers each text within the padded width: width 400 and padding 16 give
            // contentWidth 368, so a 200-wide title starts at 168/2 + 16 = 100.
            int contentWidth = j1 - padding * 2;
            int titleLeft = (contentWidth - titleText.getMeasuredWidth()) / 2 + padding;
            int bodyLeft = (contentWidth - bodyText.getMeasuredWidth()) / 2 + padding;
            int imageBottom = imageView.getBottom();
            // If the text fits between the image bottom and the top of the call-to-action, the
            // block is centered in that gap with the body `textSpacing` below the title; otherwise
            // the title collapses to zero size and the body sits one padding above the
            // call-to-action.
            if (textHeight < ctaButton.getTop() - imageBottom)
            {
                int titleTop = (ctaButton.getTop() - imageBottom - textHeight) / 2 + imageBottom;
                ViewUtils.placeTopLeft(titleText, titleTop, titleLeft);
                int bodyTop = titleText.getBottom() + textSpacing;
                ViewUtils.placeTopLeft(bodyText, ViewUtils.max(titleTop, bodyTop), bodyLeft);
            } else
            {
                ViewUtils.placeBottomLeft(bodyText, ctaButton.getTop() - padding, bodyLeft);
                titleText.layout(0, 0, 0, 0);
            }
            int containerTop;
            // Uses the first positive top among title, body and call-to-action, so a view laid out
            // at zero counts as absent; the container then starts one padding above it.
            if (titleText.getTop() > 0)
            {
                containerTop = titleText.getTop();
            } else
            if (bodyText.getTop() > 0)
            {
                containerTop = bodyText.getTop();
            } else
            {
                containerTop = ctaButton.getTop();
            }
            containerTop -= padding;
            ViewUtils.placeTopLeft(spacerView, textContainer.getTop(), textContainer.getLeft());
            ViewUtils.placeTopLeft(bodyContainer, containerTop, i);
            // Reports the image as visible when the image bottom lies more than 10% of its
            // measured height below the container top; for example, a 500-tall image needs more
            // than 50px.
            visibilityTracker.setImageVisible(imageView.getBottom() - bodyContainer.getTop() > imageView.getMeasuredHeight() * 0.1);
            // Media container and badge sit one padding above the bottom, at the right and left
            // padding respectively.
            int bottom = i1 - padding;
            ViewUtils.placeBottomRight(mediaContainer, bottom, k - padding);
            ViewUtils.placeBottomLeft(badgeView, bottom, padding);
            return;
        }
        if (headerView.getVisibility() == 0)
        {
            int inset = largePadding - smallPadding;
            ViewUtils.setHorizontalBounds(headerView, j + inset, j1 - inset);
        } else
        {
            ViewUtils.setHorizontalBounds(iconView, j + largePadding, j1 - largePadding);
        }
        if (isWide(j1))
        {
            ViewUtils.layoutView(imageView, i, j, imageView.getMeasuredWidth() + i, i1);
            // Side row height is the taller of badge and side view plus smallPadding.
            int sideHeight = ViewUtils.max(badgeView.getMeasuredHeight(), sideView.getMeasuredHeight()) + smallPadding;
            ViewUtils.layoutSideBySide(largePadding, imageView.getRight() + largePadding, sideHeight, smallPadding, badgeView, sideView);
            ViewUtils.layoutView(view, i, j, i + (view != null ? view.getMeasuredWidth() : 0), i1);
            textContainer.layout(imageView.getRight(), j, k, i1);
            // The spacer gets zero bounds in both landscape layouts, matching `onMeasure` hiding
            // it.
            spacerView.layout(0, 0, 0, 0);
            visibilityTracker.setImageVisible(false);
            int right;
            // The media container's right edge stops before the header (padding minus smallPadding
            // to its left), else one padding before the icon, else largePadding from the right
            // bounds edge.
            if (headerView.getVisibility() == 0)
            {
                right = headerView.getLeft() - padding + smallPadding;
            } else
            if (iconView.getVisibility() == 0)
            {
                right = iconView.getLeft() - padding;
            } else
            {
                right = k - largePadding;
            }
            ViewUtils.setHorizontalBounds(mediaContainer, largePadding, right);
            ViewUtils.setHorizontalBounds(mediaContainer, largePadding, right);
            return;
        } else
        {
            // Narrow landscape: image and companion fill the bounds, the fallback copies the
            // image's bounds, and the text container is anchored at the bottom.
            ViewUtils.placeTopLeft(badgeView, largePadding, largePadding);
            ViewUtils.placeBottomLeft(textContainer, k1, i);
            ViewUtils.layoutView(imageView, i, j, k, i1);
            ViewUtils.layoutView(view, i, j, k, i1);
            fallbackView.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
            spacerView.layout(0, 0, 0, 0);
            ViewUtils.placeTopLeft(bodyContainer, textContainer.getTop(), textContainer.getLeft());
            visibilityTracker.setImageVisible(true);
            // Media container sits one padding above the text container's top, largePadding from
            // the right.
            ViewUtils.placeBottomRight(mediaContainer, textContainer.getTop() - padding, k - largePadding);
            return;
        }
    }

    @Override
    public final void onMeasure(int i, int j)
    {
        // Only the sizes from the specs are used; their modes are ignored, and the view always
        // takes the full sizes.
        int k = android.view.View.MeasureSpec.getSize(i);
        int l = android.view.View.MeasureSpec.getSize(j);
        int imageWidth;
        int imageHeight;
        int width = mediaWidth;
        int height;
        // Aspect fit: fill the width when the width scale is the smaller, otherwise fill the
        // height. Media 1600x900 in 400x800 has widthScale 0.25 against 0.89, giving 400x225; in
        // 800x300 widthScale 0.5 exceeds 0.33, giving 533x300.
        if (width > 0 && (height = mediaHeight) > 0)
        {
            // Fit the media aspect ratio into the available space
            float ratio = (float)width / (float)height;
            float widthScale = (float)k / (float)width;
            if (Math.min(widthScale, (float)l / (float)height) == widthScale && ratio > 0.0F)
            {
                imageHeight = (int)((float)k / ratio);
                imageWidth = k;
            } else
            {
                imageWidth = (int)((float)l * ratio);
                imageHeight = l;
            }
        } else
        {
            // Without positive media dimensions the image is offered the whole space.
            imageWidth = k;
            imageHeight = l;
        }
        // `0x80000000` is `MeasureSpec.AT_MOST` and `0x40000000` is `EXACTLY`.
        ViewUtils.measureView(imageWidth, imageHeight, 0x80000000, imageView);
        ViewUtils.measureView(badgeSize, badgeSize, 0x80000000, badgeView);
        // The box is iconSize plus smallPadding on each side; header and media container are
        // measured exactly to it.
        int iconBoxSize = smallPadding * 2 + iconSize;
        ViewUtils.measureView(iconBoxSize, iconBoxSize, 0x40000000, headerView);
        ViewUtils.measureView(iconSize, iconSize, 0x40000000, iconView);
        ViewUtils.measureView(iconBoxSize, iconBoxSize, 0x40000000, mediaContainer);
        if (k < l)
        {
            textContainer.setVisibility(0);
            spacerView.setVisibility(0);
            bodyContainer.setVisibility(0);
            sideView.setVisibility(8);
            ViewUtils.measureView(k - iconSize, l, 0x80000000, textContainer);
            ViewUtils.measureView(k, textContainer.getMeasuredHeight(), 0x40000000, spacerView);
            // A tall image hides the title: with 800px available, a 520px image gives 832 > 800,
            // so only a non-empty body is made visible.
            if (imageView.getMeasuredHeight() * 1.6D > (double)l)
            {
                titleText.setVisibility(8);
                if (!TextUtils.isEmpty(bodyText.getText()))
                {
                    bodyText.setVisibility(0);
                }
            } else
            {
                if (TextUtils.isEmpty(titleText.getText()))
                {
                    titleText.setVisibility(8);
                } else
                {
                    titleText.setVisibility(0);
                }
                if (TextUtils.isEmpty(bodyText.getText()))
                {
                    bodyText.setVisibility(8);
                } else
                {
                    bodyText.setVisibility(0);
                }
            }
            // The call-to-action may use the width left after four paddings, the media container
            // and the badge; its height is exactly `ctaHeight`.
            int ctaWidth = k - padding * 4 - mediaContainer.getMeasuredWidth() - badgeView.getMeasuredWidth();
            ctaButton.measure(android.view.View.MeasureSpec.makeMeasureSpec(ctaWidth, 0x80000000), android.view.View.MeasureSpec.makeMeasureSpec(ctaHeight, 0x40000000));
            int textWidth = k - padding * 2;
            int textHeight = l - padding * 2;
            ViewUtils.measureView(textWidth, textHeight, 0x80000000, titleText);
            ViewUtils.measureView(textWidth, textHeight, 0x80000000, bodyText);
            ViewUtils.measureView(k, l, 0x40000000, bodyContainer);
            ViewUtils.measureView(iconSize, iconSize, 0x40000000, iconView);
        } else
        {
            // Both landscape layouts hide title, body and spacer; only the wide one shows the side
            // view.
            titleText.setVisibility(8);
            bodyText.setVisibility(8);
            spacerView.setVisibility(8);
            textContainer.setVisibility(0);
            if (isWide(k))
            {
                sideView.setVisibility(0);
                ViewUtils.measureView(k, l, 0x80000000, sideView);
                bodyContainer.setVisibility(8);
                View view = companionView;
                // The text container is bounded in both dimensions by the width left after the
                // wider of companion and image.
                int textContainerSize = k - ViewUtils.max(view != null ? view.getMeasuredWidth() : 0, imageView.getMeasuredWidth());
                ViewUtils.measureView(textContainerSize, textContainerSize, 0x80000000, textContainer);
            } else
            {
                sideView.setVisibility(8);
                bodyContainer.setVisibility(0);
                ViewUtils.measureView(k, l, 0x80000000, textContainer);
            }
            // The body container is measured to exactly the text container's size.
            ViewUtils.measureView(textContainer.getMeasuredWidth(), textContainer.getMeasuredHeight(), 0x40000000, bodyContainer);
        }
        setMeasuredDimension(k, l);
    }

    @Override
    public void setBanner(@NonNull PromoBannerData promobannerdata)
    {
        super.setBanner(promobannerdata);
        View view = companionView;
        if (view != null)
        {
            view.setVisibility(8);
        }
        fallbackView.setVisibility(8);
    }

    public NativeAdLayout(AdConfig2 adconfig2, AdParams adparams, AdVisibilityTracker advisibilitytracker, FrameLayout framelayout, AdBannerContainer adbannercontainer, Context context)
    {
        super(adconfig2, adparams, advisibilitytracker, framelayout, adbannercontainer, context);
    }
}
