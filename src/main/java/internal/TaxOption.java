package internal;

/**
 * A tax option of the sale summary with taxes (the IVA choice the tax options screen hands back);
 * the summary shows its name.
 */
public class TaxOption implements java.io.Serializable {
    public String name;
}
