/*
 * Type definition for an integer value type whose only visible content is its numeric value. It is
 * not denotable, declares no type parameters and has no declaration. Asking for its built-in types
 * fails.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IntegerValueType implements TypeDefinition
{
    private long value;
    private ModuleContext valueType;
    public ArrayList<TypeReference> items;
    
    @Override
    public final BuiltInTypes getBuiltInTypes() {
        // Unsupported for this type: always ends in a NullPointerException.
        throw null;
    }
    
    @Override
    public final Collection<TypeReference> getSupertypes() {
        // Returns null rather than an empty collection, so callers must check for null before
        // iterating.
        return null;
    }
    
    @Override
    public final boolean isDenotable() {
        return false;
    }
    
    @Override
    public final LookupResult getDeclaration() {
        return null;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IntegerValueType(");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public final List<TypeParameter> getParameters() {
        // Always the shared empty list, cast to the parameter element type.
        return (List)EmptyCollections.LIST;
    }
}
