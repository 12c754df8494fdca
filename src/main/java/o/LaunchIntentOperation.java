package o;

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
        NullSafety.checkParameter(context, "");
        NullSafety.checkParameter(OnboardingFragmentArgs, "");
        NullSafety.checkParameter(intentInterface, "");
        NullSafety.checkParameter(intentListenerInterface, "");
        this.context = context;
        this.onboardingFlow = OnboardingFragmentArgs;
        this.resolver = intentInterface;
        this.intentListener = intentListenerInterface;
    }

    @Override
    public final void execute(TaskChain.Completion Callback) {
        NullSafety.checkParameter(Callback, "");
        Intent intent = resolver.resolveIntent(context, onboardingFlow);
        if (intent != null) {
            intentListener.onIntent(intent);
            currentListener = Callback;
        } else {
            Callback.onComplete();
        }
    }

    public interface IntentListener {
        public void onIntent(Intent Intent);
    }
}
