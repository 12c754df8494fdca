package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The Gson type of SdkConfig.cuesMap, which o.Poly reads and writes. */
final class CuesMapType extends TypeToken<Map<String, CueConfig>> {
}
