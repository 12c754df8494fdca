/*
 * Declares conversion from a ConversionSource. Holder's static initializer builds one shared
 * default, a MapConverter over DefaultMap's singleton.
 */
package o;

import java.util.Map;

public interface Converter<T> {
	Holder HOLDER = Holder.INSTANCE;

	T convert(ConversionSource source);

	final class Holder {
		static final Holder INSTANCE = new Holder();
		private static final Converter instance;

		static {
			DefaultMap defaultMap = DefaultMap.INSTANCE;
			Map map = (Map) defaultMap;
			instance = (Converter) new MapConverter<>(map);
		}

		private Holder() {
		}

		public static Converter getInstance() {
			return instance;
		}
	}
}
