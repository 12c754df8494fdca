/*
 * Represents a constructor reached through a type alias. It wraps an underlying constructor (the
 * cipher field) and reads primary-ness and the constructed class from it. Owner, containing
 * declaration, visibility, type parameters and source come from the alias declaration in holder.
 * createCopy builds further instances that take this object as their original, and substituteAlias
 * relies on the base substitution returning one of them. substituteAlias then reassigns that
 * copy's cipher to a substituted constructor. A lazily built variant whose receivers are
 * substituted for the alias's expanded type is kept in subscription.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ChainedSession extends FunctionBase implements AliasConstructor {

   /**
    * Factory for lazy values; it creates subscription and is passed unchanged to every instance
    * built by createCopy or by the lazy block.
    */
   final LazyValueFactory locale;

   /**
    * Alias declaration that supplies owner, containing declaration, visibility, type parameters
    * and source for this constructor.
    */
   final AliasDeclaration holder;
   /**
    * Underlying constructor; it is not final because substituteAlias swaps a substituted one into
    * the copy it returns.
    */
   private Cipher cipher;
   /**
    * Lazy value created in the constructor; it yields an initialized copy, or null when the alias
    * has no class declaration.
    */
   private final LazyValue subscription;
   public static final ChainedSession.Companion Companion;

   // Registers the reflective reference for the lazily computed "withDispatchReceiver" property
   static {
      (new PropertyInfo[1])[0] = Reflect.property((PropertyRef) new PropertyRefImpl((DeclarationContainer) Reflect.classOf(ChainedSession.class),
            "withDispatchReceiver",
            "getWithDispatchReceiver()Lorg/jetbrains/kotlin/descriptors/impl/TypeAliasConstructorDescriptor;"));
      Companion = new ChainedSession.Companion((byte) 0);
   }

   @Override
   public final Cipher getUnderlyingConstructor() {
      return this.cipher;
   }

   /**
    * Shared by copyMember and copy: configures the base class's copy builder with the given owner,
    * modality, visibility, kind and override flag, null-checks each argument and the built result,
    * and casts that result to an alias constructor.
    */
   private AliasConstructor copyAlias(final Declaration owner, final ModalityKind modality, final Visibility visibility, final CallableMember.Kind kind, final boolean copyOverrides) {
      NullChecks.checkParameter(owner, "");
      NullChecks.checkParameter(modality, "");
      NullChecks.checkParameter(visibility, "");
      NullChecks.checkParameter(kind, "");
      FunctionDeclaration copy = this.newCopyBuilder().setOwner(owner).setModality(modality).setVisibility(visibility)
            .setKind(kind).setCopyOverrides(copyOverrides).build();
      NullChecks.checkExpression(copy, "");
      return (AliasConstructor) copy;
   }

   /**
    * Primary-ness and the constructed class come from the underlying constructor, not from the
    * alias.
    */
   @Override
   public final boolean isPrimary() {
      return this.cipher.isPrimary();
   }

   @Override
   public final ClassDeclaration getConstructedClass() {
      ClassDeclaration constructedClass = this.cipher.getConstructedClass();
      NullChecks.checkValue(constructedClass, "");
      return constructedClass;
   }

   /**
    * Owner and containing declaration are both the alias declaration, not the class that the
    * underlying constructor builds.
    */
   @Override
   public final Declaration getOwner() {
      return (Declaration)this.holder;
   }

   @Override
   public final ContainingDeclaration getContainingDeclaration() {
      return (ContainingDeclaration)this.holder;
   }

   @Override
   public final TypeRef getReturnType() {
      // Reads the base class's return type through a not-null check, so the return type is
      // expected to be set already, as initialize does in the lazy block.
      TypeRef returnType = super.getReturnType();
      NullChecks.checkNotNull(returnType);
      return returnType;
   }

   /**
    * All three substitute overrides delegate to substituteAlias and differ only in the cast
    * applied to its result, which may be null.
    */
   @Override
   public final FunctionDeclaration substitute(final Substitutor substitutor) {
      return (FunctionDeclaration)this.substituteAlias(substitutor);
   }

   /**
    * Each getOriginal override returns the base class's original after a null check, cast to the
    * interface the caller asked for.
    */
   @Override
   public final FunctionDeclaration getOriginal() {
      FunctionDeclaration original = super.getOriginal();
      NullChecks.checkExpression(original, "");
      return (FunctionDeclaration)(AliasConstructor)original;
   }

   @Override
   public final CallableMember getOriginalAsMember() {
      FunctionDeclaration original = super.getOriginal();
      NullChecks.checkExpression(original, "");
      return (CallableMember)(AliasConstructor)original;
   }

   @Override
   public final CallableDeclaration getOriginalAsCallable() {
      FunctionDeclaration original = super.getOriginal();
      NullChecks.checkExpression(original, "");
      return (CallableDeclaration)(AliasConstructor)original;
   }

   @Override
   public final ConstructorDeclaration getOriginalAsConstructor() {
      FunctionDeclaration original = super.getOriginal();
      NullChecks.checkExpression(original, "");
      return (ConstructorDeclaration)(AliasConstructor)original;
   }

   @Override
   public final SubstitutedConstructor substituteConstructor(final Substitutor substitutor) {
      return (SubstitutedConstructor)this.substituteAlias(substitutor);
   }

   @Override
   public final SubstitutedCallable substituteCallable(final Substitutor substitutor) {
      return (SubstitutedCallable)this.substituteAlias(substitutor);
   }

   @Override
   public final CallableMember copyMember(final Declaration owner, final ModalityKind modality, final Visibility visibility, final CallableMember.Kind kind) {
      // Member copies never copy overrides.
      return (CallableMember)this.copyAlias(owner, modality, visibility, kind, false);
   }

   @Override
   public final FunctionDeclaration copy(final Declaration owner, final ModalityKind modality, final Visibility visibility, final CallableMember.Kind kind, final boolean copyOverrides) {
      return (FunctionDeclaration)this.copyAlias(owner, modality, visibility, kind, copyOverrides);
   }

   @Override
   public final Declaration getOriginalAsDeclaration() {
      FunctionDeclaration original = super.getOriginal();
      NullChecks.checkExpression(original, "");
      return (Declaration)(AliasConstructor)original;
   }

   /**
    * Only owner, kind, annotations and source are null-checked. The new instance reuses this
    * object's lazy factory, alias declaration and underlying constructor, takes this as its
    * original, and is always a DECLARATION whatever kind was passed.
    */
   @Override
   public final FunctionBase createCopy(final Declaration owner, final FunctionDeclaration original, final CallableMember.Kind kind, final DeclarationName name, final Annotations annotations, final SourceElement source) {
      NullChecks.checkParameter(owner, "");
      NullChecks.checkParameter(kind, "");
      NullChecks.checkParameter(annotations, "");
      NullChecks.checkParameter(source, "");
      LazyValueFactory locale = this.locale;
      AliasDeclaration holder = this.holder;
      Cipher cipher = this.cipher;
      AliasConstructor alias = (AliasConstructor)this;
      CallableMember.Kind declarationKind = CallableMember.Kind.DECLARATION;
      return (FunctionBase)(new ChainedSession(locale, holder, cipher, alias, annotations, declarationKind, source));
   }

   private ChainedSession(LazyValueFactory locale, AliasDeclaration holder, final Cipher underlying, AliasConstructor original, Annotations annotations, CallableMember.Kind kind, SourceElement source) {
      // Every instance is named with the reserved constructor name and starts with the alias
      // declaration's visibility.
      super((Declaration)holder, (FunctionDeclaration)original, annotations, ReservedNames.INIT, kind, source);
      this.locale = locale;
      this.holder = holder;
      this.setVisibility(this.holder.getVisibility());
      // Lazily builds a copy whose receivers are substituted for the alias's expanded type; null when the alias has no class
      this.subscription = locale.createLazyValue((Function0)(new Function0<java.lang.Object>() {
         @Override
         public final java.lang.Object invoke() {
            LazyValueFactory locale = ChainedSession.this.locale;
            AliasDeclaration holder = ChainedSession.this.holder;
            Cipher underlyingConstructor = underlying;
            AliasConstructor alias = (AliasConstructor)ChainedSession.this;
            Annotations annotations = underlyingConstructor.getAnnotations();
            CallableMember.Kind kind = underlying.getKind();
            NullChecks.checkValue(kind, "");
            SourceElement source = ChainedSession.this.holder.getSource();
            NullChecks.checkValue(source, "");
            // Built through the public constructor, with the underlying constructor's annotations
            // and kind but the alias's source.
            FunctionBase copy = new ChainedSession(locale, holder, underlyingConstructor, alias, annotations, kind, source, (byte) 0);
            ChainedSession outer = ChainedSession.this;
            Cipher constructor = underlying;
            ChainedSession.Companion companion = ChainedSession.Companion;
            AliasDeclaration declaration = outer.holder;
            Substitutor substitutor;
            // Only an alias with a class declaration gets a substitutor; otherwise the lazy value
            // is null and the copy is discarded.
            if (declaration.getClassDeclaration() == null) {
               substitutor = null;
            } else {
               substitutor = (Substitutor)Substitutor.create(new java.lang.Object[]{(TypeRef)declaration.getExpandedType()}, 1107493930, -1107493929, (int)System.currentTimeMillis());
            }

            if (substitutor == null) {
               return null;
            }

            ReceiverParameter dispatchReceiver = constructor.getDispatchReceiver();
            ReceiverParameter substitutedReceiver = dispatchReceiver != null ? dispatchReceiver.substitute(substitutor) : null;
            List<ReceiverParameter> contextReceivers = constructor.getContextReceivers();
            NullChecks.checkValue(contextReceivers, "");
            Iterable<ReceiverParameter> receivers = (Iterable)contextReceivers;
            NullChecks.checkParameter(receivers, "");
            // Presizes the list to the receiver count, falling back to 10 for an iterable that is
            // not a collection.
            int capacity = receivers instanceof Collection ? ((Collection)receivers).size() : 10;
            Collection<ReceiverParameter> substitutedReceivers = (Collection)new ArrayList<>(capacity);
            for (ReceiverParameter receiver : receivers) {
               substitutedReceivers.add(receiver.substitute(substitutor));
            }

            // The copy gets no extension receiver (the null first argument), the alias's type
            // parameters, this instance's value parameters and return type, FINAL modality and the
            // alias's copy visibility.
            copy.initialize(null, substitutedReceiver, (List)substitutedReceivers,
                  outer.holder.getTypeParameters(),
                  outer.getValueParameters(),
                  outer.getReturnType(), ModalityKind.FINAL,
                  outer.holder.getCopyVisibility());
            return copy;
         }
      }));
      // Set after the lazy value is created; the lazy block reads the underlying constructor from
      // the parameter rather than from this field.
      this.cipher = underlying;
   }

   // Substitutes the copy's underlying constructor for its return type; null when that fails
   private AliasConstructor substituteAlias(Substitutor substitutor) {
      NullChecks.checkParameter(substitutor, "");
      // The cast below needs the base substitution to return an instance of this class; that copy
      // still holds the unsubstituted underlying constructor until it is replaced further down.
      FunctionDeclaration substituted = super.substitute(substitutor);
      NullChecks.checkExpression(substituted, "");
      ChainedSession copy = (ChainedSession)substituted;
      TypeRef returnType = copy.superReturnType();
      NullChecks.checkNotNull(returnType);
      Substitutor returnTypeSubstitutor = (Substitutor)Substitutor.create(new java.lang.Object[]{returnType}, 1107493930, -1107493929, (int)System.currentTimeMillis());
      NullChecks.checkValue(returnTypeSubstitutor, "");
      // Substitutes from the original underlying constructor rather than the current one, so
      // repeated substitutions do not stack.
      Cipher underlying = this.cipher.getOriginal().substitute(returnTypeSubstitutor);
      if (underlying == null) {
         return null;
      }
      copy.cipher = underlying;
      return (AliasConstructor)copy;
   }

   /**
    * The trailing byte only selects this public entry point, which delegates to the private
    * constructor unchanged.
    */
   public ChainedSession(LazyValueFactory locale, AliasDeclaration holder, Cipher underlying, AliasConstructor original, Annotations annotations, CallableMember.Kind kind, SourceElement source, byte marker) {
      this(locale, holder, underlying, original, annotations, kind, source);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }

   /**
    * Lets substituteAlias read another instance's base return type without going through the
    * getReturnType override.
    */
   private TypeRef superReturnType() {
      return super.getReturnType();
   }
}
