/*
 * Feeds a RecyclerView with one plain text row per ad choices action; each row is a TextView built
 * in code rather than inflated. onBindViewHolder sets the action's title and a click handler that
 * passes that action to the listener.
 */
package app.ads.parser;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adchoices.MenuAction;

import java.util.List;

/**
 * Lists the ad choices actions as rows of text; a tapped row goes to the listener.
 */
public final class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.RowHolder>
{
    /** Told which action row was tapped. */
    public interface ActionListener
    {
        void onActionClick(MenuAction action);
    }

    /**
     * The row view and the title are the same TextView.
     */
    static final class RowHolder extends RecyclerView.ViewHolder
    {
        final TextView title;

        RowHolder(TextView title)
        {
            super(title);
            this.title = title;
        }
    }

    /**
     * Untyped list; each element is cast to MenuAction when its row is bound.
     */
    private final List actions;
    private final ActionListener listener;

    public ActionAdapter(List actions, ActionListener listener)
    {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Full-width rows with 16dp padding and 16sp text, coloured by applyColors with a normal
        // and a pressed colour.
        TextView title = new TextView(parent.getContext());
        int padding = ViewUtils.dpToPx(16, parent.getContext());
        title.setPadding(padding, padding, padding, padding);
        title.setTextSize(16f);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewUtils.applyColors(title, -1, -3158065);
        return new RowHolder(title);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position)
    {
        // A list element that is not a MenuAction fails here with ClassCastException.
        final MenuAction action = (MenuAction) actions.get(position);
        holder.title.setText(action.title);
        // Set again on every bind, so a recycled row reports the action it shows now; with a null
        // listener taps do nothing.
        holder.title.setOnClickListener(v -> {
            if (listener != null)
            {
                listener.onActionClick(action);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return actions.size();
    }
}
