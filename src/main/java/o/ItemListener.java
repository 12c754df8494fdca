/*
 * A callback that receives either a list of items or a text message.
 */
package o;

import java.util.List;

public interface ItemListener {
    public void onItems(List<ListItem> items);

    public void onMessage(String message);
}
