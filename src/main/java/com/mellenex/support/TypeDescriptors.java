/*
 * Converts Java source-style type names and method signatures into JVM descriptors. toDescriptor
 * handles a single type, and parseSignature splits "ret name(args)" and builds "(args)ret" by
 * calling toDescriptor on each part.
 */
package com.mellenex.support;

import java.util.HashMap;

public class TypeDescriptors {
    /**
     * Maps each primitive name and "void" to its one-letter descriptor code.
     */
    public static final HashMap primitiveDescriptors;

    static {
        primitiveDescriptors = new HashMap();
        primitiveDescriptors.put("void", "V");
        primitiveDescriptors.put("byte", "B");
        primitiveDescriptors.put("char", "C");
        primitiveDescriptors.put("double", "D");
        primitiveDescriptors.put("float", "F");
        primitiveDescriptors.put("int", "I");
        primitiveDescriptors.put("long", "J");
        primitiveDescriptors.put("short", "S");
        primitiveDescriptors.put("boolean", "Z");
    }

    public static String toDescriptor(String type) {
        // An empty type comes back unchanged; this is how an empty argument list such as "void
        // f()" adds nothing between the parentheses, giving "()V".
        if ("".equals(type)) {
            return type;
        } else {
            StringBuilder sb = new StringBuilder();
            int arraySuffixIndex = 0;

            // Adds one '[' for each "[]" in the name; the +1 also moves the search past the match.
            // Example: "int[][]" adds "[[".
            while ((arraySuffixIndex = type.indexOf("[]", arraySuffixIndex) + 1) > 0) {
                sb.append('[');
            }

            // Cuts two characters for each '[' added, so "int[][]" becomes "int" and ends as
            // "[[I".
            type = type.substring(0, type.length() - 2 * sb.length());
            String b = (String) primitiveDescriptors.get(type);
            if (b != null) {
                sb.append(b);
            } else {
                sb.append('L');
                // 46 is '.'; a name without a dot is taken as a java.lang class, so "String"
                // becomes "Ljava/lang/String;" and "java.util.List" becomes "Ljava/util/List;".
                if (type.indexOf(46) < 0) {
                    sb.append("java/lang/");
                    sb.append(type);
                } else {
                    sb.append(type.replace('.', '/'));
                }

                sb.append(';');
            }

            return sb.toString();
        }
    }

    /**
     * Expects "ret name(arg, arg)" and returns its method descriptor; throws
     * IllegalArgumentException when the space or either parenthesis is missing.
     */
    public static String parseSignature(String signature) {
        // The character codes 32, 40, 41 and 44 are space, '(', ')' and ','.
        int spaceIndex = signature.indexOf(32);
        int argStart = signature.indexOf(40, spaceIndex) + 1;
        int argEnd = signature.indexOf(41, argStart);
        // argStart is 0 only when indexOf found no '(' and returned -1.
        if (spaceIndex != -1 && argStart != 0 && argEnd != -1) {
            String returnType = signature.substring(0, spaceIndex);
            String returnValName = signature.substring(spaceIndex + 1, argStart - 1).trim();
            StringBuilder stringBuilder = new StringBuilder("(");

            while (true) {
                // Example: "int add(int, java.lang.String[])" gives "I", then
                // "[Ljava/lang/String;", then the closing part, so the result is
                // "(I[Ljava/lang/String;)I".
                int commaIndex = signature.indexOf(44, argStart);
                int index = commaIndex != -1 ? commaIndex : argEnd;
                String argType = signature.substring(argStart, index).trim();
                stringBuilder.append(toDescriptor(argType));
                if (commaIndex == -1) {
                    // The last argument ends at ')', and the return type's descriptor follows it.
                    stringBuilder.append(')').append(toDescriptor(returnType));

                    return stringBuilder.toString();
                }

                argStart = commaIndex + 1;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TypeDescriptors) {
            throw null;
        }

        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((String) null).append((String) null);
        return sb.toString();
    }
}
