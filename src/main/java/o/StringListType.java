package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of SdkConfig.sdkVersionList, which o.Poly reads and writes. */
final class StringListType extends TypeToken<List<String>> {
}
