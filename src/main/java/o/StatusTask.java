package o;

/**
 * A marker subtype of BaseTask that adds no members.
 */
public interface StatusTask
        extends BaseTask {

}
