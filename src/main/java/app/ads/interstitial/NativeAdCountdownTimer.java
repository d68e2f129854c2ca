/*
 * Drives the skip countdown of a native ad fragment with a one-second tick. kind 0 is the first
 * phase: each tick shows the whole seconds left in the skip counter and hides the skip button
 * container, and when it ends the fragment starts its second timer. Any other kind ignores ticks
 * and, on finish, asks the fragment to lay out its buttons. Every callback returns early once the
 * fragment is detached.
 */
package app.ads.interstitial;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.veltelix.ads.NativeAdView;

import app.holder.AdHolder;
import com.veltelix.pirates.team.app.android.R;

public final class NativeAdCountdownTimer extends CountDownTimer {
    public final int kind;
    public final NativeAdFragment owner;

    public NativeAdCountdownTimer(NativeAdFragment owner, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.owner = owner;
    }

    private final void onSecondElapsed(long millis) {
    }

    @Override
    public final void onFinish() {
        NativeAdFragment nativeAdFragment;
        switch (this.kind) {
            case 0:
                nativeAdFragment = this.owner;
                if (nativeAdFragment.isDetached()) {
                    return;
                }
                nativeAdFragment.startSecondTimer();
                return;
            default:
                nativeAdFragment = this.owner;
                if (nativeAdFragment.isDetached()) {
                    return;
                }
                nativeAdFragment.applyButtonLayout();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                NativeAdFragment nativeAdFragment = this.owner;
                if (nativeAdFragment.isDetached()) {
                    return;
                }
                // When the binding is null the counter text is left alone, and the second lookup
                // below then returns early.
                AdHolder adHolder = nativeAdFragment.getBinding();
                if (adHolder != null) {
                    NativeAdView nativeAdView = (NativeAdView) adHolder.adView;
                    View view = nativeAdView != null ? nativeAdView.findViewById(R.id.tvSkipAdInterTmp) : null;
                    if (view != null) {
                        TextView textView = (TextView) view;
                        if (textView != null) {
                            // 0 is View.VISIBLE.
                            textView.setVisibility(0);
                            // Integer division truncates, so 4999 ms left shows "4".
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                        }
                    }
                }
                AdHolder adHolder2 = nativeAdFragment.getBinding();
                if (adHolder2 == null) {
                    return;
                }
                NativeAdView nativeAdView2 = (NativeAdView) adHolder2.adView;
                View findViewById = nativeAdView2 != null ? nativeAdView2.findViewById(R.id.llSkipAdInterTmp) : null;
                if (findViewById == null) {
                    return;
                }
                // 4 is View.INVISIBLE, which hides the container but keeps its space in the
                // layout.
                findViewById.setVisibility(4);
                return;
            default:
                return;
        }
    }
}
