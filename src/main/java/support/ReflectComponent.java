/*
 * Wraps an object and reaches its getType and getAccessor methods through reflection. getType
 * wraps the returned Class in a ReflectTypeRef, and getMember returns the accessor Method. Both
 * getters use Method objects looked up once by ComponentMethodsLoader and kept in a static cache
 * that every instance shares. A missing method ends in NoSuchMethodError. Every throwable,
 * including checked reflection exceptions, leaves through sneakyThrow unchanged and undeclared.
 */
package support;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectComponent extends ReflectMember implements TypedComponent
{
	private final Object target;

	@Override
	public final TypeRef getType() {
		try {
			final ComponentMethodsLoader loader = ComponentMethodsLoader.INSTANCE;
			final Object target = this.target;
			NullChecks.checkParameter(target, "");
			ComponentMethodsLoader.MethodCache cache = ComponentMethodsLoader.cache;
			// The first call that finds the cache empty fills it from this target. While the cache
			// stays set, every instance reuses those Method objects instead of looking them up on
			// its own target.
			if (cache == null) {
				cache = ComponentMethodsLoader.loadMethods(target);
				ComponentMethodsLoader.cache = cache;
			}
			final Method method = cache.getTypeMethod;
			final Class type;
			if (method != null) {
				final Object invoke = method.invoke(target);
				NullChecks.checkNotNull(invoke, "");
				type = (Class) invoke;
			} else {
				type = null;
			}
			if (type == null) {
				// This error is thrown inside the try, so the catch passes it through sneakyThrow,
				// which rethrows it as is.
				throw new NoSuchMethodError("Can't find `getType` method");
			}
			return (TypeRef) new ReflectTypeRef((java.lang.reflect.Type) type);
		} catch (final Throwable thrown) {
			// Declaring a RuntimeException return lets this line read as a throw, so the compiler
			// accepts that the method ends here. The actual throwable is raised inside
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Member getMember() {
		try {
			final ComponentMethodsLoader loader = ComponentMethodsLoader.INSTANCE;
			final Object target = this.target;
			NullChecks.checkParameter(target, "");
			ComponentMethodsLoader.MethodCache cache = ComponentMethodsLoader.cache;
			if (cache == null) {
				cache = ComponentMethodsLoader.loadMethods(target);
				ComponentMethodsLoader.cache = cache;
			}
			final Method getAccessorMethod = cache.getAccessorMethod;
			final Method method;
			if (getAccessorMethod != null) {
				final Object invoke = getAccessorMethod.invoke(target);
				NullChecks.checkNotNull(invoke, "");
				method = (Method) invoke;
			} else {
				method = null;
			}
			if (method == null) {
				throw new NoSuchMethodError("Can't find `getAccessor` method");
			}
			return (Member) method;
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ReflectComponent(final Object target) {
		super();
		NullChecks.checkParameter(target, "");
		this.target = target;
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// T is only an unchecked cast target, so the original throwable propagates with its own
		// type rather than being wrapped.
		throw (T) thrown;
	}
}
