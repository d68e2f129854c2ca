// Stand-in for the InMobi SDK's internal class f8, its video view's media player callbacks (not served: the
// InMobi 7.2.7 jar has no com.inmobi.media package): only the members this app's code calls. The stand-in plays
// nothing.
package com.inmobi.media;

import android.media.MediaPlayer;

public class f8_2 {
    /** Playback completed; the stand-in has no view to update. */
    public static void a(f8_2 self, MediaPlayer player) {
    }

    /** A player error; the stand-in takes it as handled so no completion follows. */
    public static boolean a(f8_2 self, MediaPlayer player, int what, int extra) {
        return true;
    }

    /** A player info event; the stand-in does not handle it. */
    public static boolean b(f8_2 self, MediaPlayer player, int what, int extra) {
        return false;
    }
}
