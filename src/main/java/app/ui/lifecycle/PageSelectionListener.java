package app.ui.lifecycle;

import app.filter.SelectionCallback;

import pager.PageCallback;

/**
 * Reports each page selection once: repeats of the current page are dropped, and the first
 * selection always passes.
 */
public final class PageSelectionListener extends PageCallback
{
    /**
     * Must not be null; it is called without a check.
     */
    public final SelectionCallback onPageChanged;
    public Integer lastPage;

    public PageSelectionListener(final SelectionCallback onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    @Override
    public final void onPageSelected(final int page) {
        final Integer lastPage = this.lastPage;
        if (lastPage == null || lastPage != page) {
            this.lastPage = page;
            this.onPageChanged.invoke(page);
        }
    }
}
