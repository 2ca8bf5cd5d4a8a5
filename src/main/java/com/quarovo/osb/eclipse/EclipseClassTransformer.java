/*
 * Class file transformer that rewrites only three classes, identified by StageBCHelper constants,
 * and returns every other class's bytes unchanged.
 */
package com.quarovo.osb.eclipse;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.IllegalClassFormatException;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

public class EclipseClassTransformer implements ClassFileTransformer {

	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain,
							byte[] classfileBuffer) throws IllegalClassFormatException {
		
		// The JVM passes className in internal form with slashes, so the constants only match if
		// they use that form.
		if (className.equals(StageBCHelper.ACTION_ASSIGN) || className.equals(StageBCHelper.ACTION_REPLACE) || 
		    className.equals(StageBCHelper.ACTION_SERVICECALLOUT))  {
			className.replaceAll("/",".");
			// The adapter buffers the class, renames a method and writes the result into cw.
			// StageBCHelper then works on that same writer before its bytes are returned.
			ClassReader cr = new ClassReader(classfileBuffer);
			ClassWriter cw = new ClassWriter(cr, 0);
			MessageProcessorAdapter adapter = new MessageProcessorAdapter(cw);
			cr.accept(adapter, 0);
			StageBCHelper stageBCHelper = new StageBCHelper();
			stageBCHelper.execute(cw, className);
			return cw.toByteArray();
		} else {
			return classfileBuffer;
		}
	}

}
