// Stand-in for the OSB plug-in's message flow editor, which shows each action's tooltip.
package com.bea.alsb.flow;

public class MessageFlow {

	public static void main(String[] args) {
		System.out.println(new AssignAction(args[0]).getDescription());
		System.out.println(new ReplaceAction(args[1]).getDescription());
		System.out.println(new WsCalloutAction(args[2]).getDescription());
	}
}
