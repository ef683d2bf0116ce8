// Stand-in for ASM internal org.objectweb.asm.b: only the members that com.mellenex.support.ClassVisitorStub and com.mellenex.support.ClassVisitorAdapter names, in branches no job runs.
package org.objectweb.asm;

public class b {
}
