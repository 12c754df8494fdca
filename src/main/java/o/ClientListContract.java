package o;

import com.ixvaza.model.Client;

import java.util.List;

/**
 * Contract for a view that shows a list of clients.
 */
public interface ClientListContract {

  /**
   * Callbacks for the client list.
   */
  public interface Listener {

    void setTag(final String type);

    void clearTags();

    void setName(final String c);

    void clearNames();

    void setClients(final List<? extends Client> clients);

    void clearClients();
    
  }
  
}
