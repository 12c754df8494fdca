/*
 * Call channel that forwards call creation and the target to one wrapped CallChannel, adding only
 * a descriptive toString.
 */
package o;

abstract class DelegatingChannel extends CallChannel {
    private final CallChannel delegate;

    @Override
    public final <RequestT, ResponseT> Call<RequestT, ResponseT> newCall(Source<RequestT, ResponseT> source, Options options) {
        return this.delegate.newCall(source, options);
    }

    @Override
    public final String getTarget() {
        return this.delegate.getTarget();
    }

    /**
     * The delegate is set once here and every forwarding method relies on it.
     */
    DelegatingChannel(CallChannel delegate) {
        this.delegate = delegate;
    }

    public String toString() {
        ToStringBuilder.Builder builder = new ToStringBuilder.Builder(getClass().getSimpleName(), (byte) 0);
        CallChannel channel = this.delegate;
        ToStringBuilder.Builder.Holder holder = new ToStringBuilder.Builder.Holder((byte) 0);
        // Links a holder onto the builder's list by hand, the same as add("delegate", channel), so
        // a subclass Foo prints as "Foo{delegate=...}".
        builder.tail.next = holder;
        builder.tail = holder;
        holder.value = channel;
        holder.name = "delegate";
        return builder.toString();
    }
}
