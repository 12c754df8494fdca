package internal;

/**
 * A tax option of the sale summary with taxes (the IVA choice the tax options screen hands back): the
 * options screen lists the branch's options by id and label, checks the one marked checked; the
 * summary shows the chosen one's name, its label.
 */
public class TaxOption implements java.io.Serializable {
    public int id;
    public String name;
    public boolean checked;

    public String getLabel() {
        return name;
    }
}
