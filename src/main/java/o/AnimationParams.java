/*
 * Holds a mutable string-to-string parameter map and an enabled flag that starts true; only this
 * package can construct it.
 */
package o;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class AnimationParams {
    public final Map<String, String> parameters = new HashMap<String, String>();
    public boolean enabled = true;
    private final LottieAnimationView lottieView = null;
    private final LottieDrawable sessionUser = null;

    AnimationParams() {}
}
