package o;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

/**
 * Member lookup on a reflective element.
 */
public interface ReflectionLookup extends ReflectiveElement {

	/**
	 * Returns the member matching the given signature.
	 */
	MemberInfo lookup(MemberSignature signature);

	/**
	 * Returns the members.
	 */
	List<MemberInfo> members();

	/**
	 * Returns the underlying reflective element.
	 */
	AnnotatedElement element();
}
