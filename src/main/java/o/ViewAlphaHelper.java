/*
 * Sets and reads a view's alpha through the transition-alpha methods, falling back to plain alpha
 * once those methods turn out to be missing; the attach and detach hooks do nothing.
 */
package o;

import android.view.View;

class ViewAlphaHelper extends ViewAlphaHelperBase {
  private static boolean transitionAlphaSupported = true;
  
  @Override
  public void setViewAlpha(View view, float alpha) {
    if (transitionAlphaSupported)
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError noSuchMethodyError) {
        // The static flag is cleared after the first NoSuchMethodError, so later calls from any
        // instance skip the attempt and use plain alpha directly.
        transitionAlphaSupported = false;
      }  
    view.setAlpha(alpha);
  }
  
  @Override
  public float getViewAlpha(View view) {
    if (transitionAlphaSupported)
      try {
        return (float)view.getTransitionAlpha();
      } catch (NoSuchMethodError noSuchMethodyError) {
        transitionAlphaSupported = false;
      }  
    return view.getAlpha();
  }
  
  @Override
  public void onViewAttached(View view) {}
  
  @Override
  public void onViewDetached(View view) {}
}
