/*
 * Lottie content that can also supply a Path through getAuthPath.
 */
package o;

import android.graphics.Path;

interface generateCurrentAuthpathAndRoot extends com.airbnb.lottie.animation.content.Content {

    Path getAuthPath();
}
