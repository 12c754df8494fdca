package internal;

/**
 * One product line of a sale in the history, as HistoryProductHelper reads it from and writes it to JSON.
 */
public class HistoryProduct implements java.io.Serializable {
    public int id;
    public String code;
    public int count;
    public double amount;
    public String name;
    public double price;
    public boolean enabled;
    public String description;
    public double total;
    public String note;
    public boolean manual;
    public String imageUrl;
}
