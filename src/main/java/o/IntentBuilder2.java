package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class IntentBuilder2 {
    Bundle extras;
    final Intent intent;
    final Context context;
    androidx.navigation.NavGraph graph;
    int pendingFlags;

    private IntentBuilder2(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.intent = new Intent(context, context.getClass());
        } else {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            this.intent = launchIntentForPackage == null ? new Intent() : launchIntentForPackage;
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        this.intent.addFlags(268468224);
    }

    IntentBuilder2(androidx.navigation.NavController launchTarget) {
        this(launchTarget.getContext());
        this.graph = launchTarget.getGraph();
    }
}
