// Stand-in for the myTarget SDK's internal video banner (not served): only the fields this app's code sets.
package app.ads.parser;

import java.util.ArrayList;

import media.ImageResource;
import media.VideoFile;

public class VideoBannerData extends BannerData {
    public String closeActionText = "Close";
    public String replayActionText = "Replay";
    public String closeDelayActionText = "Ad can be skipped after %ds";
    public boolean automute;
    public boolean showPlayerControls = true;
    public boolean autoplay = true;
    public boolean hasCtaButton = true;
    public boolean hasPause = true;
    public boolean allowReplay = true;
    public final ArrayList<CompanionBannerData> companionBanners = new ArrayList<>();
    public ImageResource preview;
    public VideoFile videoFile;
}
