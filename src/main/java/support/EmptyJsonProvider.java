/*
 * A JsonProvider that reports no data: it is disabled, empty, not required and unmodified, and
 * serializes to an empty JSON object.
 */
package support;

import java.util.List;

public final class EmptyJsonProvider extends JsonProvider {

    @Override
    public FieldSet createFieldSet() {
        return (FieldSet) new DefaultFieldSet();
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public String toJson() {
        return "{}";
    }

    @Override
    public void processTags(List<? extends TagLengthValue> p0) {
        // Unlike the other overrides, this does not ignore its input and still passes the tags to
        // TagLengthValues.process.
        TagLengthValues.process(p0, "");
    }
}
