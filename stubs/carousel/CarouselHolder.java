// Stand-in for an ad SDK's internal carousel view holder (not served): only the host and its delegate adapter.
package carousel;

public class CarouselHolder {
    public final Host host = new Host();

    public static class Host {
        public Object delegate;
    }
}
