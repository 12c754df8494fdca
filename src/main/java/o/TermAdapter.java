/*
 * Adapter bound to Term, passing Term.class to its ClassAdapter superclass.
 */
package o;

public class TermAdapter extends ClassAdapter<Term> {
    public TermAdapter() { super(Term.class); }
}
