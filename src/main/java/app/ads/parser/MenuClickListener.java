/*
 * One click-listener type whose `mode` selects how clicks on an `AdChoicesContainer` are handled.
 * Mode 0 matches the clicked view against the container's close, info, play and menu buttons. Mode
 * 1 forwards an event code to the menu listener: 2 for the skip button, 1 for anything else. Any
 * other mode toggles the container's controls and arms a 4000 ms auto-hide through `hideRunnable`.
 */
package app.ads.parser;

import android.view.View;

import app.ads.adapter2.TaggedDispatcher;

public final class MenuClickListener
    implements android.view.View.OnClickListener
{

    public final int mode;
    public final AdChoicesContainer owner;

    public MenuClickListener(AdChoicesContainer adchoicescontainer, int i)
    {
        mode = i;
        owner = adchoicescontainer;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
        default:
            AdChoicesContainer container = owner;
            // Any pending hide is cancelled first, so each tap restarts the 4-second countdown
            // instead of queuing a second one.
            container.removeCallbacks(container.hideRunnable);
            int state = container.state;
            // In state 2 the controls are reset and the timer rearmed; states 0 and 3 switch to 2,
            // showing only `infoView`; any other state leaves everything unchanged.
            if (state == 2)
            {
                container.resetControls();
                container.postDelayed(container.hideRunnable, 4000L);
                return;
            }
            if (state == 0 || state == 3)
            {
                container.state = 2;
                container.closeButton.setVisibility(8);
                container.playButton.setVisibility(8);
                container.infoView.setVisibility(0);
                container.logoView.setVisibility(8);
                container.postDelayed(container.hideRunnable, 4000L);
                return;
            }
            break;

        case 0: // '\0'
            AdChoicesContainer obj = owner;
            if (view == obj.closeButton)
            {
                if (obj.presenter != null)
                {
                    obj.presenter.close();
                }
            } else
            if (view == obj.infoView)
            {
                // Pauses only while video is playing and a presenter exists; it returns without
                // `resetControls`, unlike the close and play paths.
                if (obj.videoController.isPlaying() && obj.presenter != null)
                {
                    VideoPresenterState playback = obj.presenter.presenterState;
                    playback.prepare(((AdViewHolder)playback.view).getView().getContext());
                    playback.playbackController.stop();
                    ((AdVideoView)playback.view).pause();
                }
                return;
            } else
            if (view == obj.playButton)
            {
                if (obj.presenter != null)
                {
                    // A ready video restarts playback: a muted presenter is prepared and seeked to
                    // 0, otherwise playback resumes. A video that is not ready closes the
                    // presenter instead.
                    if (obj.videoController.isReady())
                    {
                        VideoPresenterState playback = obj.presenter.presenterState;
                        playback.playbackController.start();
                        ((AdVideoView)playback.view).stopVideo();
                        if (playback.isMuted)
                        {
                            playback.prepare(((AdViewHolder)playback.view).getView().getContext());
                            ((AdVideoView)playback.view).seekTo(0);
                        } else
                        {
                            playback.resume();
                        }
                    } else
                    {
                        obj.presenter.close();
                    }
                }
            } else
            {
                // The menu button reaches the listener only when one is set; clicks on any other
                // view are ignored.
                if (view == obj.menuButton && obj.menuListener != null)
                {
                    ((TaggedDispatcher)obj.menuListener).onMenuButtonClick();
                }
                return;
            }
            obj.resetControls();
            return;

        case 1: // '\001'
            int j = 1;
            AdChoicesContainer obj1 = owner;
            // The skip button sends event 2 and any other view sends 1; disabled views send
            // nothing.
            if (view == obj1.skipButton)
            {
                j = 2;
            }
            if (!view.isEnabled())
            {
                return;
            }
            if (obj1.menuListener != null)
            {
                ((TaggedDispatcher)obj1.menuListener).notifyEvent(j);
                return;
            }
            break;
        }
    }
}
