/*
 * Return-type checks for function descriptors. Each nested singleton pairs a type name with a
 * function that picks the expected type out of the descriptor's built-ins. check compares that
 * type with the descriptor's declared return type, and validate turns a mismatch into a message.
 */
package o;

import kotlin.jvm.functions.Function1;

public abstract class ResultType implements Check {

    private final String name;
    private final Function1<BuiltInTypes, TypeRef> validator;
    private final String message;

    private ResultType(String name, Function1<? super BuiltInTypes, ? extends TypeRef> function1) {
        this.name = name;
        validator = (Function1<BuiltInTypes, TypeRef>) function1;
        // For example, the name "Int" gives "must return Int".
        message = "must return " + name;
    }

    @Override
    public final String validate(FunctionDescriptor functionDescriptor) {
        // A null result means the return type matched, and the message means it did not.
        return (!check(functionDescriptor)) ? getDescription() : null;
    }

    @Override
    public final String getDescription() {
        return message;
    }

    @Override
    public final boolean check(FunctionDescriptor functionDescriptor) {
        // Built-ins are looked up through the descriptor cast to Declaration, so a descriptor that
        // is not a Declaration throws ClassCastException.
        return EqualityUtil.areEqual(functionDescriptor.getReturnType(), validator.invoke(Declarations.builtInsOf((Declaration) functionDescriptor)));
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public ResultType(String name, Function1 function1, byte b) {
        this(name, function1);
    }


    public static final class BooleanType extends ResultType {
        public static final BooleanType INSTANCE = new BooleanType();
        private  BooleanType() {
            super("Boolean", BooleanChecker.INSTANCE, (byte)0);
        }
    }


    public static final class IntType extends ResultType {
        public static final IntType INSTANCE = new IntType();
        private  IntType() {
            super("Int", IntChecker.INSTANCE, (byte)0);
        }
    }


    public static final class UnitType extends ResultType {
        public static final UnitType INSTANCE = new UnitType();
        private  UnitType() {
            super("Unit", UnitChecker.INSTANCE, (byte)0);
        }
    }
}
