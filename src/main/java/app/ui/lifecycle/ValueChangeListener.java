/*
 * Holder listener that passes prepare and release events to optional callbacks. It reports change
 * events only when the holder's position differs from the last one reported. Any callback may be
 * null, and a null callback is skipped.
 */
package app.ui.lifecycle;

import app.ui.holder.HolderItem;
import app.ui.holder.HolderListener;

import kotlin.jvm.functions.Function1;

public final class ValueChangeListener implements HolderListener
{
    public final Function1 onChanged;
    public final Function1 onPrepared;
    public final Function1 onReleased;
    public Integer lastValue;

    public ValueChangeListener(final Function1 onChanged, final Function1 onPrepared, final Function1 onReleased) {
        this.onChanged = onChanged;
        this.onPrepared = onPrepared;
        this.onReleased = onReleased;
    }

    @Override
    public final void onPrepare(final HolderItem holderItem) {
        final Function1 onPrepared = this.onPrepared;
        if (onPrepared != null) {
            onPrepared.invoke(holderItem);
        }
    }

    @Override
    public final void onChange(final HolderItem holderItem) {
        int position;
        // A null holder counts as position 0, so it is dropped when 0 was last reported; otherwise
        // onChanged receives null.
        if (holderItem != null) {
            position = holderItem.position;
        }
        else {
            position = 0;
        }
        // only report when the position actually changed
        final Integer lastValue = this.lastValue;
        if (lastValue == null || lastValue != position) {
            // lastValue is updated even when onChanged is null; e.g. positions 3, 3, 5 report 3
            // and then 5.
            this.lastValue = position;
            final Function1 onChanged = this.onChanged;
            if (onChanged != null) {
                onChanged.invoke(holderItem);
            }
        }
    }

    @Override
    public final void onRelease(final HolderItem holderItem) {
        final Function1 onReleased = this.onReleased;
        if (onReleased != null) {
            onReleased.invoke(holderItem);
        }
    }
}
