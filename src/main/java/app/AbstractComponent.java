/*
 * Empty abstract base class that implements Component without adding any members.
 */
package app;

public abstract class AbstractComponent implements Component {
}
