/*
 * Produces a JVM-style signature string for a property from whichever source holds it: a Java
 * field, a getter method, a pair of accessors, or metadata protos with their name table. Callers
 * only use describe(). Resolved works out its string once, at construction.
 */
package o

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * JVM signature of a property, in one of the forms it can be found in.
 */
internal sealed class PropertySignature {
    internal abstract fun describe(): String

    internal class FieldRef(val field: Field) : PropertySignature() {
        /**
         * Joins the getter form of the field name, an empty parameter list and the field type's
         * descriptor, so a field reads like a no-argument getter.
         */
        override fun describe() = "${field.name.toGetterName()}()${field.type.toDescriptor()}"
    }

    internal class MethodRef(val getter: Method, val setter: Method?) : PropertySignature() {
        override fun describe() = getter.toSignature()
    }

    internal class Dual(val first: FunctionSignature.Accessor, val second: FunctionSignature.Accessor?) : PropertySignature() {
        /**
         * Only the first accessor's signature is used; second does not appear in the text.
         */
        override fun describe() = first.signature
    }

    internal class Resolved(
        val property: PropertyInfo,
        val descriptor: MetadataProtos.PropertyProto,
        val flagsHolder: SignatureProtos.PropertySignatureProto,
        val view: NameTable,
        val accessor: TypeTable
    ) : PropertySignature() {
        private val description: String =
            // Flag 4 set: the field signature gives its name and descriptor directly
            if ((flagsHolder.flags and 4) == 4) {
                view.getString(flagsHolder.fieldSignature.nameIndex) + view.getString(flagsHolder.fieldSignature.descIndex)
            } else {
                // If the signature is missing, ReflectionError is thrown while Resolved is being
                // constructed, not later in describe().
                val signature = ProtoSignatureReader.readFieldSignature(
                    descriptor,
                    view,
                    accessor
                ) ?: throw ReflectionError("No field signature for property: $property")
                val name = signature.name
                val desc = signature.desc
                val owner = property.owner()

                val companionSuffix =
                    if (property.visibility() == VisibilityKinds.INTERNAL && owner is LoadedClassDeclaration) {
                        val moduleNameIndex = extensionOrNull(owner.classProto, SignatureProtos.moduleNameExtension) as Int?
                        val moduleName =
                            moduleNameIndex?.let { view.getString(it) } ?: "main"
                        "$${toIdentifierPart(moduleName)}"
                    } else if (property.visibility() == VisibilityKinds.PRIVATE && owner is PackageDeclaration) {
                        val provider = (property as LoadedProperty).containerSource
                        // A facade name is added only when the source has a facade class; every
                        // other case adds no suffix.
                        if (provider is PackagePartSource && provider.facadeClass != null) {
                            "$${provider.facadeSimpleName().asString()}"
                        } else ""
                    } else ""
                "${name.toGetterName()}$companionSuffix()$desc"
            }

        override fun describe() = description
    }
}
