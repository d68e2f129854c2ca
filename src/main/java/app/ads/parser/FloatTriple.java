/*
 * Mutable holder for three floats with public fields and no behavior.
 */
package app.ads.parser;

public final class FloatTriple {

    public float first;
    public float second;
    public float third;

}
