/*
 * Shared singleton converter that reports java.util.Date as its supported type and turns a Date
 * into epoch milliseconds with getTime.
 */
package support;

import java.util.Date;

final class DateTypeAdapter extends BaseConverter implements MillisConverter, ValueConverter
{
	static final DateTypeAdapter INSTANCE = new DateTypeAdapter();

	@Override
	public final Class<?> getSupportedType()
	{
		return Date.class;
	}

	@Override
	public final long getMillis(final Object value, final ConversionContext type)
	{
		// The cast is unchecked: a non-Date value throws ClassCastException and a null value
		// throws NullPointerException.
		return ((Date) value).getTime();
	}

	protected DateTypeAdapter()
	{
	}
}
