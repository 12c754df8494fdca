/*
 * Narrows getKey so keys for this step are typed to PrepareForProcessingStepImpl.
 */
package o;

public interface PrepareForProcessingStepImpl extends Step {

    @Override
    Step.Key<? extends PrepareForProcessingStepImpl> getKey();


}
