/*
 * Forwards ViewPager2 page selections to a callback and drops a repeated selection of the page
 * already reported.
 */
package app.ui.lifecycle;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback
{
    public final Function1<Object, ?> onPageChanged;
    public Integer lastPage;

    public PageSelectionListener(final Function1<Object, ?> onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    @Override
    public final void onPageSelected(final int page) {
        final Integer lastPage = this.lastPage;
        // The first selection always passes because lastPage starts null; e.g. pages 2, 2, 4
        // report 2 then 4.
        if (lastPage == null || lastPage != page) {
            this.lastPage = page;
            this.onPageChanged.invoke(page);
        }
    }
}
