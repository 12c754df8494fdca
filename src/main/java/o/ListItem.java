package o;

/** An entry of a list that an ItemListener receives; no members. */
public interface ListItem {
}
