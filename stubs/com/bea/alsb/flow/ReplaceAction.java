// Stand-in for Oracle's OSB plug-in class of this name, which cannot be had here.
package com.bea.alsb.flow;

public class ReplaceAction {

	private String varName;

	public ReplaceAction(String varName) {
		this.varName = varName;
	}

	public String getVarName() {
		return varName;
	}

	public String getDescription() {
		return "Replace";
	}
}
