/*
 * Adapts a StringParser to the SequenceParser interface by forwarding both calls to it, converting
 * the character sequence to a String before parsing.
 */
package support;

public final class DelegatingSequenceParser implements SequenceParser {
    final StringParser delegate;

    public DelegatingSequenceParser (StringParser delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public int estimateParsedLength() {
        return this.delegate.estimateParsedLength();
    }

    @Override
    public int parseInto(ParseState byteBuf, CharSequence cs, int offset) {
        return this.delegate.parseInto(byteBuf, cs.toString(), offset);
    }
}
