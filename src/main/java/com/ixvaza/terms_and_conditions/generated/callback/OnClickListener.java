/*
 * Turns an Android view click into a call on a shared Listener, passing along the integer id fixed
 * at construction so one listener can tell many views apart.
 */
package com.ixvaza.terms_and_conditions.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  private Listener listener;

  private int id;

  public OnClickListener(Listener listener, int id) {
    this.listener = listener;
    this.id = id;
  }

  @Override
  public final void onClick(android.view.View view) {
    listener._internalCallbackOnClick(id, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int id, android.view.View view);
  }
}
