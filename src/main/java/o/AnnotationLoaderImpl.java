/*
 * Reads annotation lists and compile-time constants stored as protobuf extensions on metadata
 * messages, and turns them into LoadedAnnotation objects or resolved values through one shared
 * AnnotationDeserializer. Each load method picks the extension descriptor for its message kind
 * from the AnnotationExtensions table, treats a missing list as empty, and maps every entry in
 * order through deserializeAnnotation with a name table. That table comes from the container, or
 * from the caller when there is no container. The backing-field, delegated-field, receiver and
 * annotation-default lookups return an empty list or null without deserializing anything.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds no state besides the two final fields set in the constructor, so calls do not depend on
 * one another's order.
 */
public final class AnnotationLoaderImpl implements AnnotationLoader {

    /**
     * Table of protobuf extension descriptors, one per annotated element kind; every getExtension
     * lookup in this class uses one of its fields as the key.
     */
    private final AnnotationExtensions extensions;
    /**
     * Built once from the module and class resolver and shared by all load methods; it does the
     * actual conversion of proto annotations and constant values.
     */
    private final AnnotationDeserializer deserializer;

    /**
     * The module and class resolver are not kept here; they are only passed on to the
     * deserializer.
     */
    public AnnotationLoaderImpl(ModuleContext module, ClassResolver classResolver, AnnotationExtensions extensions) {
        NullChecks.checkNotNull(module, "");
        NullChecks.checkNotNull(classResolver, "");
        NullChecks.checkNotNull(extensions, "");
        this.extensions = extensions;
        this.deserializer = new AnnotationDeserializer(module, classResolver);
    }

    /**
     * Returns null when the property carries no compile-time value extension; otherwise the raw
     * proto value is resolved against expectedType, using the container's name table to look up
     * names.
     */
    @Override
    public final java.lang.Object loadPropertyConstant(ProtoContainer container, MetadataProto.Property property, ValueType expectedType) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(property, "");
        NullChecks.checkNotNull(expectedType, "");
        // Uses the "or null" accessor, so an absent constant comes back as null instead of a
        // default value, which drives the null return below.
        MetadataProto.Annotation.Argument.Value value = ProtoExtensions.getExtensionOrNull((GeneratedProto.Extendable) property, extensions.compileTimeValue);
        if (value == null) {
            return null;
        }
        return deserializer.resolveValue(expectedType, value, container.nameTable);
    }

    @Override
    public final List<LoadedAnnotation> loadClassAnnotations(ProtoContainer.ClassContainer container) {
        NullChecks.checkNotNull(container, "");
        List list = container.classProto.getExtension(extensions.classAnnotation);
        // A null extension list is replaced by the shared empty list, so the loop below runs zero
        // times and the caller gets a new empty list instead of null.
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        // Presizes the result to the source size when that size is known; for example, a class
        // with 3 annotations gets an ArrayList of capacity 3, and any non-Collection iterable
        // falls back to 10.
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            // Output keeps the proto order one-to-one, so the nth LoadedAnnotation corresponds to
            // the nth proto annotation.
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        // The list is freshly allocated on each call, so callers may keep or modify it without
        // affecting the proto.
        return (List) collection;
    }

    /**
     * Chooses the extension by the proto's runtime class. Constructor and Function protos ignore
     * kind, while Property protos need kind to pick one of three extensions.
     */
    @Override
    public final List<LoadedAnnotation> loadCallableAnnotations(ProtoContainer container, ProtoMessage proto, CallableKind kind) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(proto, "");
        NullChecks.checkNotNull(kind, "");
        List list;
        if (proto instanceof MetadataProto.Constructor) {
            list = ((MetadataProto.Constructor) proto).getExtension(extensions.constructorAnnotation);
        } else if (proto instanceof MetadataProto.Function) {
            list = ((MetadataProto.Function) proto).getExtension(extensions.functionAnnotation);
        } else {
            // Any message other than Constructor, Function or Property fails fast with
            // IllegalStateException, and its toString is included in the message.
            if (!(proto instanceof MetadataProto.Property)) {
                String message = new StringBuilder().append("Unknown message: ").append(proto).toString().toString();
                throw new IllegalStateException(message);
            }
            // For example, kind PROPERTY_GETTER on a Property proto reads
            // propertyGetterAnnotation, so getter annotations stay separate from those on the
            // property itself.
            switch (kind) {
                case PROPERTY:
                    list = ((MetadataProto.Property) proto).getExtension(extensions.propertyAnnotation);
                    break;
                case PROPERTY_GETTER:
                    list = ((MetadataProto.Property) proto).getExtension(extensions.propertyGetterAnnotation);
                    break;
                case PROPERTY_SETTER:
                    list = ((MetadataProto.Property) proto).getExtension(extensions.propertySetterAnnotation);
                    break;
                // Every other kind, for instance a function kind paired with a Property proto, is
                // rejected instead of silently yielding an empty list.
                default: {
                    String message = "Unsupported callable kind with property proto".toString();
                    throw new IllegalStateException(message);
                }
            }
        }
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    @Override
    public final List<LoadedAnnotation> loadPropertyBackingFieldAnnotations(ProtoContainer container, MetadataProto.Property property) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(property, "");
        // The extension is read but not applied; the result is always empty.
        GeneratedProto.Extension<MetadataProto.Property, List<MetadataProto.Annotation>> extension = extensions.propertyBackingFieldAnnotation;
        Iterable annotations = (Iterable) (List) EmptyListObject.INSTANCE;
        NullChecks.checkNotNull(annotations, "");
        int capacity = annotations instanceof Collection ? ((Collection) annotations).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) annotations) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    @Override
    public final List<LoadedAnnotation> loadPropertyDelegatedFieldAnnotations(ProtoContainer container, MetadataProto.Property property) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(property, "");
        // The extension is read but not applied; the result is always empty.
        GeneratedProto.Extension<MetadataProto.Property, List<MetadataProto.Annotation>> extension = extensions.propertyDelegatedFieldAnnotation;
        Iterable annotations = (Iterable) (List) EmptyListObject.INSTANCE;
        NullChecks.checkNotNull(annotations, "");
        int capacity = annotations instanceof Collection ? ((Collection) annotations).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) annotations) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    @Override
    public final List<LoadedAnnotation> loadEnumEntryAnnotations(ProtoContainer container, MetadataProto.EnumEntry enumEntry) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(enumEntry, "");
        List list = enumEntry.getExtension(extensions.enumEntryAnnotation);
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    /**
     * The lookup depends only on the parameter's own extension. The callable proto and kind are
     * null-checked, but they do not affect which annotations are returned.
     */
    @Override
    public final List<LoadedAnnotation> loadValueParameterAnnotations(ProtoContainer container, ProtoMessage callableProto, CallableKind kind, int parameterIndex, MetadataProto.ValueParameter parameter) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(callableProto, "");
        NullChecks.checkNotNull(kind, "");
        NullChecks.checkNotNull(parameter, "");
        List list = parameter.getExtension(extensions.parameterAnnotation);
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    /**
     * Throws for the same unsupported inputs as loadCallableAnnotations, so bad input is still
     * reported even though no annotations are returned.
     */
    @Override
    public final List<LoadedAnnotation> loadExtensionReceiverParameterAnnotations(ProtoContainer container, ProtoMessage proto, CallableKind kind) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(proto, "");
        NullChecks.checkNotNull(kind, "");
        // Only validates the proto and kind; the result is always empty.
        if (proto instanceof MetadataProto.Function) {
            GeneratedProto.Extension<MetadataProto.Function, List<MetadataProto.Annotation>> extension = extensions.functionReceiverAnnotation;
        } else {
            if (!(proto instanceof MetadataProto.Property)) {
                String message = new StringBuilder().append("Unknown message: ").append(proto).toString().toString();
                throw new IllegalStateException(message);
            }
            // All three property kinds share the single propertyReceiverAnnotation extension,
            // unlike loadCallableAnnotations, which splits them.
            switch (kind) {
                case PROPERTY:
                case PROPERTY_GETTER:
                case PROPERTY_SETTER: {
                    GeneratedProto.Extension<MetadataProto.Property, List<MetadataProto.Annotation>> extension = extensions.propertyReceiverAnnotation;
                    break;
                }
                default: {
                    String message = new StringBuilder()
                            .append("Unsupported callable kind with property proto for receiver annotations: ")
                            .append(kind).toString().toString();
                    throw new IllegalStateException(message);
                }
            }
        }
        Iterable annotations = (Iterable) (List) EmptyListObject.INSTANCE;
        NullChecks.checkNotNull(annotations, "");
        int capacity = annotations instanceof Collection ? ((Collection) annotations).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) annotations) {
            collection.add(deserializer.deserializeAnnotation(annotation, container.nameTable));
        }
        return (List) collection;
    }

    /**
     * There is no container here, so the caller must supply the name table that matches the proto
     * the type came from.
     */
    @Override
    public final List<LoadedAnnotation> loadTypeAnnotations(MetadataProto.Type type, NameTable nameTable) {
        NullChecks.checkNotNull(type, "");
        NullChecks.checkNotNull(nameTable, "");
        List list = type.getExtension(extensions.typeAnnotation);
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            collection.add(deserializer.deserializeAnnotation(annotation, nameTable));
        }
        return (List) collection;
    }

    /**
     * Works like loadTypeAnnotations, but with the type-parameter extension.
     */
    @Override
    public final List<LoadedAnnotation> loadTypeParameterAnnotations(MetadataProto.TypeParameter typeParameter, NameTable nameTable) {
        NullChecks.checkNotNull(typeParameter, "");
        NullChecks.checkNotNull(nameTable, "");
        List list = typeParameter.getExtension(extensions.typeParameterAnnotation);
        Iterable iterable = (Iterable) (list == null ? (List) EmptyListObject.INSTANCE : list);
        NullChecks.checkNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<LoadedAnnotation> collection = (Collection) new ArrayList<>(capacity);
        for (MetadataProto.Annotation annotation : (Iterable<MetadataProto.Annotation>) iterable) {
            collection.add(deserializer.deserializeAnnotation(annotation, nameTable));
        }
        return (List) collection;
    }

    /**
     * Always returns null after the null checks, so callers never receive an annotation default
     * value from this loader.
     */
    @Override
    public final java.lang.Object loadAnnotationDefaultValue(ProtoContainer container, MetadataProto.Property property, ValueType expectedType) {
        NullChecks.checkNotNull(container, "");
        NullChecks.checkNotNull(property, "");
        NullChecks.checkNotNull(expectedType, "");
        return null;
    }
}
