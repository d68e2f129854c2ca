package app.ads.parser;

/**
 * A product shown by a shoppable ad. The ad choices menu takes it along with its options but does
 * not read it.
 */
public final class ShoppableAdItem
{
}
