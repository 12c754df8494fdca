/*
 * Plain mutable record of selection and layout fields plus an item list, with lastIndex starting
 * at -1 and tabs starting null.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class SelectionState {
   public int startOffset;
   public int endOffset;
   public int maxLines;
   public int minLines;
   public boolean isRtl;
   public int gravity;
   public SelectedItem current;
   public int pivot;
   public int[] tabs = null;
   public int mode = 0;
   public int state = 0;
   public final List<SelectedItem> items = new ArrayList<>();
   public int lastIndex = -1;
}
