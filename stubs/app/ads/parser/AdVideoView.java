// Stand-in for the myTarget SDK's internal ad video view (not served): only the calls this app's code makes.
package app.ads.parser;

public interface AdVideoView {
    void pause();

    void stopVideo();

    void seekTo(int positionMs);
}
