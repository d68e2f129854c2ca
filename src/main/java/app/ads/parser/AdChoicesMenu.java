/*
 * Builds a dialog of ad-choice options from the `options` list and carries out whichever option
 * the user taps. `show` wraps each option in a kind-0 `MenuAction` and records it in
 * `optionActions`, appends one kind-1 close entry, and hands the list to an `AdApiCallbackSender`
 * view shown inside an `AdChoicesDialog`. `onActionSelected` resolves the tapped action back to
 * its option, sends tracking, then copies text or opens a URL, may notify the listener, and ends
 * in `dismiss`. `dismiss` reaches the dialog through weak references kept on `menuState`, then
 * clears `menuState` and `optionActions`, so actions resolve only between `show` and `dismiss`.
 */
package app.ads.parser;

import encoding.BannerLaunchUtil;
import encoding.DebugLog;
import pool.MenuState;
import app.filter.ItemClickListener;
import app.adchoices.MenuAction;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdChoicesMenu
{

    /**
     * Kept as passed in; its order sets the row order, and an empty list makes `show` return
     * without presenting anything.
     */
    public final List options;
    public AdChoicesListener listener;

    public MenuState menuState;
    /**
     * Held weakly; once the context is collected, `onActionSelected` logs and ignores every
     * non-close action.
     */
    public WeakReference contextRef;
    /**
     * Maps each `MenuAction` created in `show` to its source option; created only when null, and
     * set back to null by `dismiss`.
     */
    public HashMap optionActions;

    public AdChoicesMenu(List list, ShoppableAdItem shoppableadid)
    {
        options = list;
    }

    /**
     * Walks `menuState.view` to the view, then the view's `dialogRef` to the dialog, skipping or
     * logging each missing link; the state is cleared whether or not the dialog was reached.
     */
    public final void dismiss()
    {
        MenuState menustate = menuState;
        if (menustate == null)
        {
            return;
        }
        Reference viewRef = (WeakReference) menustate.view;
        if (viewRef == null)
        {
            DebugLog.log(null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else
        {
            AdApiCallbackSender adapicallbacksender = (AdApiCallbackSender)viewRef.get();
            if (adapicallbacksender != null)
            {
                Reference dialogRef = adapicallbacksender.dialogRef;
                if (dialogRef != null)
                {
                    AdChoicesDialog adchoicesdialog = (AdChoicesDialog)dialogRef.get();
                    if (adchoicesdialog != null)
                    {
                        adchoicesdialog.dismiss();
                    }
                }
            } else
            {
                DebugLog.log(null, "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
            }
        }
        menuState = null;
        optionActions = null;
    }

    public final boolean isShowing()
    {
        // Reflects only whether `menuState` is set: early returns in `show` leave it set, so this
        // stays true until `dismiss` runs.
        return menuState != null;
    }

    public final void onActionSelected(MenuAction menuaction)
    {
        // Kind 1 is the close entry appended by `show`; choosing it only dismisses and needs no
        // context or option lookup.
        if (menuaction.kind == 1)
        {
            dismiss();
        } else
        {
            if (contextRef == null)
            {
                DebugLog.log(null, "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            Context context = (Context)contextRef.get();
            if (context == null)
            {
                DebugLog.log(null, "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            if (optionActions == null)
            {
                DebugLog.log(null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
                return;
            }
            // Finds the option stored for this action during `show`; an action from another menu
            // instance resolves to null and is ignored.
            AdChoicesOption adchoicesoption = (AdChoicesOption)optionActions.get(menuaction);
            if (adchoicesoption == null)
            {
                DebugLog.log(null, "AdChoicesOptionsController: can't obtain option by menu action.");
                return;
            }
            String s = adchoicesoption.trackingUrl;
            // Tracking is sent for every option type with a non-empty tracking URL, before the
            // option's own effect, using the application context.
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s))
            {
                Context context1 = context.getApplicationContext();
                EventDispatcher.execute(new TrackingEvent(s, context1));
            }
            // Copy options put `copyText` on the clipboard under the label "copied id" and
            // dismiss; they never open a URL or notify the listener.
            if (adchoicesoption.type.equals("copy"))
            {
                s = adchoicesoption.copyText;
                if (s != null)
                {
                    ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("copied id", s));
                }
                dismiss();
            } else
            {
                // Any other type opens its URL when non-empty, then notifies the listener only
                // when the option's `notifyListener` flag is set; both branches end in `dismiss`.
                s = adchoicesoption.url;
                if (!TextUtils.isEmpty(s))
                {
                    BannerLaunchUtil.launch(context, s, null, null, null);
                }
                if (adchoicesoption.notifyListener && listener != null)
                {
                    listener.onOptionApplied(context);
                }
                dismiss();
            }
        }
    }

    public final void show(Context context)
    {
        List list = options;
        if (list.size() == 0)
        {
            return;
        }
        MenuState menustate = new MenuState(13);
        menuState = menustate;
        contextRef = new WeakReference(context);
        if (optionActions == null)
        {
            optionActions = new HashMap();
        }
        ArrayList items = (ArrayList) menustate.items;
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            AdChoicesOption adchoicesoption = (AdChoicesOption)iterator.next();
            MenuAction menuaction = new MenuAction(adchoicesoption.title, 0);
            items.add(menuaction);
            optionActions.put(menuaction, adchoicesoption);
        }
        // The close entry has an empty title and kind 1; it later becomes the collapse button
        // rather than a list row.
        items.add(new MenuAction("", 1));
        // The view receives this menu only through a weak reference.
        menustate.owner = new WeakReference(this);
        String s;
        if (items.isEmpty())
        {
            s = "AdChoicesOptionMenu: there are no actions, can't present.";
        } else
        if ((WeakReference) menustate.owner == null)
        {
            s = "AdChoicesOptionMenu: there is no listener, can't present";
        } else
        {
            AdApiCallbackSender adapicallbacksender = new AdApiCallbackSender(context, items, (WeakReference) menustate.owner);
            menustate.view = new WeakReference(adapicallbacksender);
            ArrayList arraylist = adapicallbacksender.actions;
            // The view refuses to open when it has no actions, or when its only action is the
            // close entry.
            if (arraylist.size() == 0 || arraylist.size() == 1 && ((MenuAction)arraylist.get(0)).kind == 1)
            {
                DebugLog.log(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
                return;
            }
            // Kind-0 rows are skipped; the first non-zero-kind action becomes the close button,
            // and the loop stops after it.
            Iterator iterator1 = arraylist.iterator();
            while (iterator1.hasNext())
            {
                MenuAction menuaction1 = (MenuAction)iterator1.next();
                if (menuaction1.kind == 0)
                {
                    continue;
                }
                adapicallbacksender.pendingAction = menuaction1;
                ItemClickListener itemclicklistener = new ItemClickListener(3, adapicallbacksender, menuaction1);
                Context context1 = adapicallbacksender.getContext();
                ImageButton imagebutton = new ImageButton(context1);
                // All icon sizes scale from 1dp in pixels: the bitmap is 20dp square, the stroke
                // is 2dp, and the chevron runs from (1dp, 7dp) to (10dp, 14dp) to (19dp, 7dp); at
                // 3px per dp that is a 60x60 bitmap with a 6px stroke.
                int px = ViewUtils.dpToPx(1, context1);
                int size = px * 20;
                Bitmap bitmap = Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(px * 2);
                paint.setAntiAlias(true);
                paint.setColor(-5131855);
                paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
                paint.setStyle(android.graphics.Paint.Style.STROKE);
                // Downward chevron for the collapse button
                Path path = new Path();
                path.setFillType(android.graphics.Path.FillType.EVEN_ODD);
                float y = px * 7;
                path.moveTo(px, y);
                path.lineTo(px * 10, px * 14);
                path.lineTo(px * 19, y);
                canvas.drawPath(path, paint);
                imagebutton.setImageBitmap(bitmap);
                ViewUtils.applyColors(imagebutton, -1, -3158065);
                imagebutton.setOnClickListener(itemclicklistener);
                adapicallbacksender.closeButton = imagebutton;
                adapicallbacksender.addView(imagebutton);
                // Tapping anywhere on the view fires the same close action as the button.
                adapicallbacksender.setOnClickListener(itemclicklistener);
                break;
            }
            // Removing the close action here keeps it from also appearing as a row in the list.
            if (adapicallbacksender.pendingAction != null)
            {
                arraylist.remove(adapicallbacksender.pendingAction);
            }
            ActionAdapter actionadapter = new ActionAdapter(arraylist, adapicallbacksender.adapterListener);
            adapicallbacksender.recyclerView.setAdapter(actionadapter);
            // Any failure while creating or showing the dialog is logged and the view is reset;
            // `menuState` stays set.
            try
            {
                Dialog dialog = new AdChoicesDialog(adapicallbacksender, adapicallbacksender.getContext());
                adapicallbacksender.dialogRef = new WeakReference(dialog);
                dialog.show();
                return;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
                DebugLog.logError(null, "AdChoicesOptionsController: Unable to start adchoices dialog");
                adapicallbacksender.reset();
                return;
            }
        }
        // Reached only when one of the two presentation checks failed; logs whichever message was
        // chosen.
        DebugLog.log(null, s);
    }
}
