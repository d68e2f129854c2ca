// Stand-in for Facebook Shimmer's ShimmerFrameLayout (com.facebook.shimmer, not served): only the members this
// app's code calls. A plain FrameLayout that remembers whether its shimmer was started; it draws no shimmer.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmerStarted;
    private boolean shimmerVisible = true;

    public ShimmerFrameLayout(Context context) { super(context); }
    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void startShimmer() { shimmerStarted = true; }
    public void stopShimmer() { shimmerStarted = false; }
    public boolean isShimmerStarted() { return shimmerStarted; }
    public void showShimmer(boolean startShimmer) { shimmerVisible = true; if (startShimmer) startShimmer(); }
    public void hideShimmer() { stopShimmer(); shimmerVisible = false; }
    public boolean isShimmerVisible() { return shimmerVisible; }
}
