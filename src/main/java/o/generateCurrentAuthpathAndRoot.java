package o;

import android.graphics.Path;

interface generateCurrentAuthpathAndRoot extends normalizeAll {

    Path getAuthPath();
}
