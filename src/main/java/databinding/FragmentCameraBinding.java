/*
 * Binds the camera screen's views, grouping the record controls, the sound bar and the side tools
 * into three nested holders. There is no inflate here: callers inflate the layout themselves and
 * pass its root to bind. bind resolves every id through require, builds the three holders first
 * and then the outer binding. An id with no view throws NullPointerException naming the id; a view
 * of the wrong type throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.veltelix.ads.NativeAdView;
import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;

/**
 * View binding of the camera screen (layout camera): the camera preview, the challenge board
 * container, the record controls (content), the selected sound bar (sound), the side tools
 * (tools), the timer text and the ad slots.
 */
public final class FragmentCameraBinding implements ViewBinding {
    /**
     * The root handed to bind and cast there; any other root type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final CameraView camera;
    public final CustomToolbar toolbar;
    public final FrameLayout filterContainer;
    public final TextView timerText;
    /**
     * One of two native ad slots: this one is looked up from camera_native_ad, bottomAd from
     * camera_bottom_ad.
     */
    public final NativeAdView nativeAd;
    public final LinearLayout banner;
    public final NativeAdView bottomAd;
    /**
     * The nested holders are built by bind only; their constructors are package-private, so code
     * outside this package cannot make one.
     */
    public final Content content;
    public final Sound sound;
    public final Tools tools;
    /** Shown while the board view of a newly selected filter is built. */
    public final View loadingLayout;

    /** Record controls: filter carousel, time limits, countdown text and the record button. */
    public static final class Content {
        /**
         * Looked up from camera_filter_list: this is the filter carousel.
         */
        public final RecyclerView recycler;
        public final RecyclerView timeLimitList;
        public final TextView countdownText;
        public final ImageView playButton;
        public final ImageView playIcon;

        Content(RecyclerView recycler, RecyclerView timeLimitList, TextView countdownText, ImageView playButton,
                ImageView playIcon) {
            this.recycler = recycler;
            this.timeLimitList = timeLimitList;
            this.countdownText = countdownText;
            this.playButton = playButton;
            this.playIcon = playIcon;
        }
    }

    /** The selected sound bar. */
    public static final class Sound {
        public final LinearLayout root;
        public final ImageView closeButton;
        public final TextView soundName;
        public final ImageView soundIcon;
        public final View soundDivider;

        /**
         * Fields are assigned in a different order from the parameters; each still gets its
         * matching argument.
         */
        Sound(LinearLayout root, ImageView closeButton, TextView soundName, ImageView soundIcon, View soundDivider) {
            this.root = root;
            this.soundIcon = soundIcon;
            this.soundDivider = soundDivider;
            this.closeButton = closeButton;
            this.soundName = soundName;
        }
    }

    /** Side tools: flip camera, filter list, countdown choice. */
    public static final class Tools {
        /**
         * The countdown choice list sits with the side tools, while the countdown text itself is
         * held in Content.
         */
        public final RecyclerView countdownList;
        public final ImageView filterButton;
        public final ImageView flipButton;
        public final ImageView timerButton;

        Tools(RecyclerView countdownList, ImageView filterButton, ImageView flipButton, ImageView timerButton) {
            this.countdownList = countdownList;
            this.filterButton = filterButton;
            this.flipButton = flipButton;
            this.timerButton = timerButton;
        }
    }

    private FragmentCameraBinding(ConstraintLayout rootView, CameraView camera, CustomToolbar toolbar,
                                  FrameLayout filterContainer, TextView timerText, NativeAdView nativeAd,
                                  LinearLayout banner, NativeAdView bottomAd, Content content, Sound sound, Tools tools,
                                  View loadingLayout) {
        this.loadingLayout = loadingLayout;
        this.rootView = rootView;
        this.camera = camera;
        this.toolbar = toolbar;
        this.filterContainer = filterContainer;
        this.timerText = timerText;
        this.nativeAd = nativeAd;
        this.banner = banner;
        this.bottomAd = bottomAd;
        this.content = content;
        this.sound = sound;
        this.tools = tools;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    /** Looks up every view of the camera layout; throws when one is missing. */
    public static FragmentCameraBinding bind(View root) {
        // The holders are built before the outer lookups, so an absent id in a holder, such as
        // camera_filter_list, is reported even when camera_view is absent too.
        Content content = new Content(
                require(root, R.id.camera_filter_list),
                require(root, R.id.camera_time_limit_list),
                require(root, R.id.camera_countdown_text),
                require(root, R.id.play_button),
                require(root, R.id.play_icon));
        Sound sound = new Sound(
                require(root, R.id.camera_sound_bar),
                require(root, R.id.camera_sound_close),
                require(root, R.id.camera_sound_name),
                require(root, R.id.camera_sound_icon),
                require(root, R.id.camera_sound_divider));
        Tools tools = new Tools(
                require(root, R.id.camera_countdown_list),
                require(root, R.id.camera_filter_button),
                require(root, R.id.flip_button),
                require(root, R.id.timer_button));
        // The outer lookups run left to right in argument order, with camera_loading looked up
        // last.
        return new FragmentCameraBinding((ConstraintLayout) root,
                require(root, R.id.camera_view),
                require(root, R.id.toolbar),
                require(root, R.id.camera_board_container),
                require(root, R.id.camera_timer_text),
                require(root, R.id.camera_native_ad),
                require(root, R.id.camera_banner),
                require(root, R.id.camera_bottom_ad),
                content, sound, tools,
                require(root, R.id.camera_loading));
    }

    /**
     * V is inferred from the parameter each result is passed to, so the type check happens at the
     * call in bind, not inside this method.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        // getResourceName turns the numeric id into package:type/entry so the message names the
        // view.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
