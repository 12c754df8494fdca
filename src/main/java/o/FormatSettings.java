/*
 * Bundles the collaborators used for formatting and type handling into one serializable holder
 * that is passed around as a unit. These are naming, introspection, annotation reading, instance
 * creation, a type catalog, accessor naming, a resolver builder, a date format, a services
 * repository, locale, time zone and type validation. Every field is public and mutable, so any
 * holder of an instance can swap a collaborator after construction.
 */
package o;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class FormatSettings implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    public NamingPolicy namingPolicy;
    public InstanceFactory instanceFactory;
    public AnnotationReader annotationReader;
    public TypeIntrospector typeIntrospector;
    public TypeCatalog typeCatalog;
    public AccessorNaming.Provider accessorNamingProvider;
    public ResolverBuilder<?> resolverBuilder;
    public DateFormat dateFormat;
    public RechargesServicesRepository servicesRepository;
    public TimeZone timeZone;
    public Locale locale;
    public TypeValidator typeValidator;

    static {
        TimeZone.getTimeZone("UTC");
    }

    /**
     * Assigns all twelve arguments straight to the matching fields, with no null checks and no
     * copying, so callers share the same DateFormat and other instances. The parameter order
     * differs from the field declaration order, so match arguments by name when calling.
     */
    public FormatSettings(TypeIntrospector typeIntrospector, AnnotationReader annotationReader, NamingPolicy namingPolicy, TypeCatalog typeCatalog, ResolverBuilder<?> resolverBuilder, DateFormat dateFormat, InstanceFactory instanceFactory, Locale locale, TimeZone timeZone, RechargesServicesRepository servicesRepository, TypeValidator typeValidator, AccessorNaming.Provider accessorNamingProvider) {
        this.typeIntrospector = typeIntrospector;
        this.annotationReader = annotationReader;
        this.namingPolicy = namingPolicy;
        this.typeCatalog = typeCatalog;
        this.resolverBuilder = resolverBuilder;
        this.dateFormat = dateFormat;
        this.instanceFactory = instanceFactory;
        this.locale = locale;
        this.timeZone = timeZone;
        this.servicesRepository = servicesRepository;
        this.typeValidator = typeValidator;
        this.accessorNamingProvider = accessorNamingProvider;
    }
}
