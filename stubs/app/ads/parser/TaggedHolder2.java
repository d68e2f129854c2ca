// Stand-in for a Media3 internal surface sync holder (not public in the served Media3): only the handler field this
// app's code sets.
package app.ads.parser;

public class TaggedHolder2 {
    public Object handler;
}
