/*
 * Checks at runtime that a value is a Kotlin function taking a given number of arguments, throwing
 * ClassCastException when it is not. checkFunctionType lets null through and otherwise asks
 * isFunctionOfArity. That method takes the arity from FunctionBase.getArity when the object offers
 * it, and otherwise from which FunctionN interface it implements. On a mismatch, throwClassCast
 * builds a cast-style message and hands the exception to StackTraceCleaner with this class's name
 * before throwing.
 */
package com.mellenex.support;

/**
 * Runtime checks that an object is a Kotlin function of a given arity.
 */
public class FunctionTypeChecks {
    public static void  checkFunctionType(final int functionTypeArity, final Object possibleFunction) {
        // Null passes unchecked, like a Java cast of null; e.g. arity 2 with a one-argument
        // function throws with target kotlin.jvm.functions.Function2.
        if (possibleFunction != null && !isFunctionOfArity(functionTypeArity, possibleFunction)) {
            throwClassCast(possibleFunction, "kotlin.jvm.functions.Function" + functionTypeArity);
        }
    }

    /**
     * Returns false for anything that is not a kotlin.Function, whatever the arity asked for.
     */
    public static boolean isFunctionOfArity(final int arity, final Object possibleFunction) {
        // Tested first so that a non-function object fails even for arity -1, the value the final
        // else would otherwise assign and match.
        if (!(possibleFunction instanceof kotlin.Function)) {
            return false;
        }
        int callableArity;
        // FunctionBase's own arity takes precedence, so its value is used even if the object also
        // implements one of the FunctionN interfaces below.
        if (possibleFunction instanceof kotlin.jvm.internal.FunctionBase) {
            callableArity = ((kotlin.jvm.internal.FunctionBase) possibleFunction).getArity();
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function0) {
            callableArity = 0;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function1) {
            callableArity = 1;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function2) {
            callableArity = 2;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function3) {
            callableArity = 3;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function4) {
            callableArity = 4;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function5) {
            callableArity = 5;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function6) {
            callableArity = 6;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function7) {
            callableArity = 7;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function8) {
            callableArity = 8;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function9) {
            callableArity = 9;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function10) {
            callableArity = 10;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function11) {
            callableArity = 11;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function12) {
            callableArity = 12;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function13) {
            callableArity = 13;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function14) {
            callableArity = 14;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function15) {
            callableArity = 15;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function16) {
            callableArity = 16;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function17) {
            callableArity = 17;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function18) {
            callableArity = 18;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function19) {
            callableArity = 19;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function20) {
            callableArity = 20;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function21) {
            callableArity = 21;
        } else if (possibleFunction instanceof kotlin.jvm.functions.Function22) {
            callableArity = 22;
        } else {
            // A kotlin.Function implementing none of these gets -1, which matches only a request
            // for arity -1.
            callableArity = -1;
        }

        return callableArity == arity;
    }

    public static void throwClassCast(final Object possibleFunction, final String targetClass) {
        // The null branch is reachable only from direct callers, since checkFunctionType never
        // passes null.
        String fromClass = (possibleFunction == null) ? "null" : possibleFunction.getClass().getName();
        ClassCastException exception =
                new ClassCastException(SpanUtils.joinThree(fromClass, " cannot be cast to ", targetClass));
        StackTraceCleaner.sanitize(FunctionTypeChecks.class.getName(), exception);
        throw exception;
    }
}
