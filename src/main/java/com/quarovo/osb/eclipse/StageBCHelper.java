/*
 * Emits, through ASM, a getDescription method that returns an action's label joined to what its
 * name or service getter returns, e.g. "Assign: varA".
 */
package com.quarovo.osb.eclipse;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class StageBCHelper implements Opcodes {

	public static final String ACTION_ASSIGN = "com/bea/alsb/flow/AssignAction";
	public static final String ACTION_REPLACE = "com/bea/alsb/flow/ReplaceAction";
	public static final String ACTION_SERVICECALLOUT = "com/bea/alsb/flow/WsCalloutAction";

	/**
	 * Class names that match neither constant get the service callout label and getService.
	 */
	public void execute(ClassWriter cw, String className) {
		String label = "Service Callout: ";
		String getter = "getService";
		if (className.equals(ACTION_ASSIGN)) {
			label = "Assign: ";
			getter = "getVarName";
		} else if (className.equals(ACTION_REPLACE)) {
			label = "Replace: ";
			getter = "getVarName";
		}
		MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "getDescription", "()Ljava/lang/String;", null, null);
		mv.visitCode();
		mv.visitLdcInsn(label);
		mv.visitVarInsn(ALOAD, 0);
		mv.visitMethodInsn(INVOKEVIRTUAL, className, getter, "()Ljava/lang/String;");
		// valueOf turns a null getter result into "null", so concat never gets null.
		mv.visitMethodInsn(INVOKESTATIC, "java/lang/String", "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
		mv.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "concat", "(Ljava/lang/String;)Ljava/lang/String;");
		mv.visitInsn(ARETURN);
		// The stack peaks at two entries, the label and the getter result; the one local is this.
		mv.visitMaxs(2, 1);
		mv.visitEnd();
	}
}
