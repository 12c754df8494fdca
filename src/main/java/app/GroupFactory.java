/*
 * Single-method factory that builds a Group for a given Android ViewGroup.
 */
package app;

import android.view.ViewGroup;

public interface GroupFactory {
  Group createGroup(ViewGroup viewGroup);
}
