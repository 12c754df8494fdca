package o;

import java.io.Serializable;

/** Where the options of a FieldItem's OptionsContent come from. It declares no members. */
public interface OptionSource extends Serializable {
}
