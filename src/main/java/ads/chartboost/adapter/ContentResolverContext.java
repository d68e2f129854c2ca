/*
 * Pairs a ContentResolver with a base Context, which goes to the Ec.a_2 superclass along with the
 * fixed value 13.
 */
package ads.chartboost.adapter;

import android.content.ContentResolver;
import android.content.Context;

public final class ContentResolverContext extends Ec.a_2 {
    public final ContentResolver resolver;

    public ContentResolverContext(Context baseContext, ContentResolver resolver) {
        super(baseContext, 13);
        this.resolver = resolver;
    }
}
