// Stand-in for an ad SDK's internal carousel item (not served): only the key this app's code reads.
package carousel;

public class CarouselItem {
    public Object key;
}
