/*
 * A chain step that asks the resolver for an intent built from the context and the onboarding
 * flow. If one comes back, the step hands it to the listener and keeps the completion callback in
 * currentListener, leaving the chain waiting. If none comes back, the step completes at once.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class LaunchIntentOperation extends ChainedOperation {
    private final IntentListener intentListener;
    public TaskChain.Completion currentListener;
    private final Context context;
    private final IntentResolver resolver;
    private final OnboardingFlow onboardingFlow;

    public LaunchIntentOperation(Context context, OnboardingFlow OnboardingFragmentArgs, IntentResolver intentInterface, IntentListener intentListenerInterface) {
        super();
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(OnboardingFragmentArgs, "");
        Intrinsics.checkNotNullParameter(intentInterface, "");
        Intrinsics.checkNotNullParameter(intentListenerInterface, "");
        this.context = context;
        this.onboardingFlow = OnboardingFragmentArgs;
        this.resolver = intentInterface;
        this.intentListener = intentListenerInterface;
    }

    @Override
    public final void execute(TaskChain.Completion Callback) {
        Intrinsics.checkNotNullParameter(Callback, "");
        Intent intent = resolver.resolveIntent(context, onboardingFlow);
        if (intent != null) {
            intentListener.onIntent(intent);
            // Stored rather than called: the step does not complete here, so whoever handles the
            // intent has to invoke this callback later.
            currentListener = Callback;
        } else {
            // There is no intent to launch, so the step finishes immediately.
            Callback.onComplete();
        }
    }

    /**
     * Receives the resolved intent; execute calls it only when resolveIntent returns non-null.
     */
    public interface IntentListener {
        public void onIntent(Intent Intent);
    }
}
