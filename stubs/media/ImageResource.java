// Stand-in for the myTarget SDK's internal image resource (not served): only the members this app's code uses.
package media;

public class ImageResource {
    public final String url;
    public int width;
    public int height;

    public ImageResource(String url) {
        this.url = url;
    }
}
