/*
 * Builds a Model by asking a ModelSource to resolve the type, qualifier and parameters held by one
 * ModelRequest. The requested class is only null-checked and plays no part in the lookup. The
 * two-argument overload delegates to FactoryDefaults.
 */
package app;

import support.NullChecks;

public final class ProviderFactory<T extends Model> implements ModelProvider.Factory {
    private final ModelSource factory;
    private final ModelRequest<T> provider;

    public ProviderFactory(ModelSource modelSource, ModelRequest<T> modelRequest) {
        NullChecks.checkParameter(modelSource, "");
        NullChecks.checkParameter(modelRequest, "");
        this.factory = modelSource;
        this.provider = modelRequest;
    }

    @Override
    public final <T extends Model> T create(Class<T> cls) {
        NullChecks.checkParameter(cls, "");
        // The lookup uses only the request's fields, so every call with any class asks for the
        // same model.
        Object obj = this.factory.resolve(this.provider.type, this.provider.qualifier, this.provider.parameters);
        NullChecks.checkValue(obj, "");
        // The method's T shadows the class's T and the cast is unchecked, so a type mismatch
        // appears as a ClassCastException where the caller uses the result.
        return (T) obj;
    }

    @Override
    public final Model create(Class cls, CreationParams creationParams) {
        return FactoryDefaults.create(this, cls, creationParams);
    }
}
