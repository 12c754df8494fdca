/*
 * Runs a contextual action mode whose title, subtitle and custom view live on an
 * ActionBarContextView, with its own MenuBuilder built on that view's context. Setters forward
 * straight to the view and getters read the view's fields back, except the custom view, which is
 * held only through a weak reference. The menu reports back to this object: item selections go to
 * the client callback's onOptionsItemSelected, and menu mode changes re-run onPrepareOptionsMenu
 * before asking the view for its appear animator. The client callback's onDestroyActionMode fires
 * at most once per instance.
 */
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

// Action mode shown in an ActionBarContextView, backed by its own menu.
public final class ContextualActionMode extends ActionMode implements MenuBuilder.Callback
{
    private ActionMode.Callback callback;
    private boolean finished;
    private MenuBuilder menu;
    private Context context;
    private ActionBarContextView actionBarContextView;
    private WeakReference<View> customView;
    private boolean titleOptional;
    
    public ContextualActionMode(final Context context, final ActionBarContextView actionBarContextView, final ActionMode.Callback callback, final boolean titleOptional) {
        this.context = context;
        this.actionBarContextView = actionBarContextView;
        this.callback = callback;
        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items that set no show-as-action flag
        // of their own are shown as actions when there is room.
        this.menu = new MenuBuilder(actionBarContextView.getContext()).setDefaultShowAsAction(1);
        // Registering this object as the menu callback is what routes selections and mode changes
        // through onMenuItemSelected and onMenuModeChange.
        this.menu.setCallback(this);
        this.titleOptional = titleOptional;
    }
    
    @Override
    public final void setTitle(final CharSequence title) {
        this.actionBarContextView.setTitle(title);
    }
    
    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.actionBarContextView.setSubtitle(subtitle);
    }
    
    @Override
    public final void setTitle(final int n) {
        // The resource ID is resolved with the context given to the constructor, not the view's
        // context.
        this.setTitle(this.context.getString(n));
    }
    
    @Override
    public final void setSubtitle(final int n) {
        this.setSubtitle(this.context.getString(n));
    }
    
    @Override
    public final void setTitleOptionalHint(final boolean b) {
        // Keeps the base class's hint in step with what the view is told.
        super.setTitleOptionalHint(b);
        this.actionBarContextView.setTitleOptional(b);
    }
    
    @Override
    public final boolean isTitleOptional() {
        return this.actionBarContextView.FlowableBufferPublisherBufferExactSubscriber;
    }
    
    @Override
    public final void setCustomView(final View customView) {
        this.actionBarContextView.setCustomView(customView);
        WeakReference<View> customView2;
        // A null view stores a null reference instead of a weak reference to null; getCustomView
        // returns null in both cases, and it can also return null once the view has been
        // collected.
        if (customView != null) {
            customView2 = new WeakReference<View>(customView);
        }
        else {
            customView2 = null;
        }
        this.customView = customView2;
    }
    
    @Override
    public final void invalidate() {
        // Only re-runs prepare on the existing menu; nothing here redraws the view itself.
        this.callback.onPrepareOptionsMenu(this, this.menu);
    }
    
    @Override
    public final void finish() {
        // The flag is never reset, so the instance is single-use and a second finish does nothing.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode((ActionMode)this);
    }
    
    @Override
    public final Menu getMenu() {
        return (Menu)this.menu;
    }
    
    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarContextView.PaymentMethodManager;
    }
    
    @Override
    public final CharSequence getTitle() {
        return this.actionBarContextView.setIconSize_3;
    }
    
    @Override
    public final View getCustomView() {
        final WeakReference<View> customView = this.customView;
        View view;
        if (customView != null) {
            view = (View)customView.get();
        }
        else {
            view = null;
        }
        return view;
    }
    
    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call, tied to the view's context.
        return new SupportMenuInflater(this.actionBarContextView.getContext());
    }
    
    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        // The callback's result goes back to MenuBuilder as the handled flag.
        return this.callback.onOptionsItemSelected(this, menuItem);
    }
    
    @Override
    public final void onMenuModeChange(final MenuBuilder menuBuilder) {
        // The menu is prepared first so the animator starts from the updated items.
        this.callback.onPrepareOptionsMenu(this, this.menu);
        this.actionBarContextView.createTranslationAppearAnimator();
    }
}
