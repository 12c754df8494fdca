package o;

/** The bill page's form: the buyer's document and e-mail, written by its two-way bound fields. */
public class BillForm {
    public String document = "";
    public String email = "";

    public String getDocument() {
        return document;
    }

    public String getEmail() {
        return email;
    }
}
