// Stand-in for ASM internal org.objectweb.asm.tree.a: only the members that com.mellenex.support.ClassNodeBase names, in branches no job runs.
package org.objectweb.asm.tree;

public class a {
}
