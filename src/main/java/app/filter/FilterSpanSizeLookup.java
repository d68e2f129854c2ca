/*
 * Sets grid span sizes for the filter list: items of view type 99 take one span, and every other
 * type fills the whole row. For example, with a span count of 3, type-99 items sit three to a row
 * and the rest sit one per row.
 */
package app.filter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FilterFragment fragment;
    public final GridLayoutManager layoutManager;

    public FilterSpanSizeLookup(FilterFragment filterFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = filterFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        return ((FilterAdapter) this.fragment.filterAdapterLazy.getValue()).getItemViewType(i) == 99 ? 1 : this.layoutManager.getSpanCount();
    }
}
