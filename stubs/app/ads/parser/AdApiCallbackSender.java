// Stand-in for the myTarget SDK's internal AdChoices options view (not served): a plain frame holding the option list,
// with only the members this app's code uses. Picking an option tells the menu held by listenerRef.
package app.ads.parser;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.adchoices.MenuAction;

public class AdApiCallbackSender extends FrameLayout {
    public WeakReference<Object> listenerRef;
    public final ArrayList<Object> actions;
    public MenuAction pendingAction;
    public ImageButton closeButton;
    public final RecyclerView recyclerView;
    public WeakReference<Dialog> dialogRef;
    public final ActionAdapter.ActionListener adapterListener = action -> {
        Object listener = listenerRef.get();
        if (listener instanceof AdChoicesMenu) {
            ((AdChoicesMenu) listener).onActionSelected(action);
        }
    };

    @SuppressWarnings("unchecked")
    public AdApiCallbackSender(Context context, ArrayList<?> items, WeakReference<?> listener) {
        super(context);
        listenerRef = (WeakReference<Object>) listener;
        actions = new ArrayList<>(items);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView);
    }

    /** Closes the dialog that shows this view, if it is still there. */
    public void reset() {
        Dialog dialog = dialogRef == null ? null : dialogRef.get();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogRef = null;
    }
}
