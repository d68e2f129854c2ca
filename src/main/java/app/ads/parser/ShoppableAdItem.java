package app.ads.parser;

/**
 * A product shown by a shoppable ad. The ad choices menu takes it along with its options but does
 * not read it.
 */
public final class ShoppableAdItem
{

    // the kind it was built with; 0 when none is given
    public final int kind;

    public ShoppableAdItem()
    {
        this(0);
    }

    /**
     * Any int is kept as given, with no range check.
     */
    public ShoppableAdItem(int kind)
    {
        this.kind = kind;
    }
}
