/*
 * Tree-based class visitor that buffers a whole class, renames every getDescription method to
 * notUsed, then replays the class into the wrapped visitor.
 */
package com.quarovo.osb.eclipse;

import java.util.List;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class MessageProcessorAdapter extends ClassNode implements Opcodes {
	
	private ClassVisitor cv;

	public MessageProcessorAdapter( ClassVisitor cv) {
		super();
		this.cv = cv; 
	}
	

	@SuppressWarnings("unchecked")
	public void visitEnd() {
		/* Rename getDescription out of the way before passing the class on */
		
		for (MethodNode mn : (List<MethodNode>) methods) {
			if (mn.name.equals("getDescription")) {
				mn.name = "notUsed";				
			}
		}
		// Replaying only in visitEnd means cv sees nothing until the whole class has been read and
		// renamed.
		accept(cv);
		
	}
	
}
