/*
 * Mutable member property reference whose reflected form comes from
 * ReflectionFactory.mutableMemberProperty. The getter and setter accessors fetch that form through
 * getReflected and delegate to it, and invoke reads the value through getValue.
 */
package o;

public abstract class PropertyReferenceBase extends BasePropertyReference implements MutableMemberProperty {
	public PropertyReferenceBase() {
	}

	public PropertyReferenceBase(java.lang.Object obj, Class cls, String name, String signature, int i) {
		super(obj, cls, name, signature, i);
	}

	@Override
	protected ReflectedCallable computeReflected() {
		return ReflectionFactory.mutableMemberProperty(this);
	}

	@Override
	public java.lang.Object invoke(java.lang.Object obj) {
		return getValue(obj);
	}

	@Override
	public final MemberProperty.Getter getter() {
		return ((MutableMemberProperty) getReflected()).getter();
	}

	@Override
	public final MutableMemberProperty.Setter setter() {
		return ((MutableMemberProperty) getReflected()).setter();
	}

	/**
	 * Returns the same reflected getter as getter(), exposed under the ReadableProperty type;
	 * getSetter mirrors setter() the same way.
	 */
	@Override
	public ReadableProperty.Getter getGetter() {
		return ((MutableMemberProperty) getReflected()).getter();
	}

	@Override
	public WritableProperty.Setter getSetter() {
		return ((MutableMemberProperty) getReflected()).setter();
	}
}
