/*
 * Gson TypeToken capturing List<String>, so the generic type survives erasure.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<String>> {
}
