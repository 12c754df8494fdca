package o;

import java.util.Collections;
import java.util.List;

/**
 * Singleton {@link ElementResolver} that yields an empty {@link ElementList},
 * or one holding a single element.
 * @see ElementList
 */
public final class DefaultElementResolver implements ElementResolver {

	/**
	 * The single instance.
	 */
	public static final DefaultElementResolver INSTANCE = new DefaultElementResolver();
	
	private DefaultElementResolver() {
	}
	
	/* (non-Javadoc)
	 * @see ElementResolver#resolve(TypeDescriptor)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final ElementList resolve(final TypeDescriptor type) {
		NullChecks.checkNotNullParameter(type, "");
		final ElementList result;
		if (type.isEmpty()) {
			result = ElementList.empty();
		}
		else {
			final List single = Collections.singletonList(
			 new SingleElement(type)
			);
			NullChecks.checkNotNullExpressionValue(single, "");
			result = ElementList.Factory.of(single);
		}
		return result;
	}

}
