package app;

/** Supertype of AbstractComponent; it declares no members. */
public interface Component {
}
