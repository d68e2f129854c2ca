package app.ads.parser;

import android.content.Context;

/**
 * Told when the user applied an ad choices option that asks for it (for example hiding the ad).
 */
public interface AdChoicesListener
{
    void onOptionApplied(Context context);
}
