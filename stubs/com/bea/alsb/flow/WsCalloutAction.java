// Stand-in for Oracle's OSB plug-in class of this name, which cannot be had here.
package com.bea.alsb.flow;

public class WsCalloutAction {

	private String service;

	public WsCalloutAction(String service) {
		this.service = service;
	}

	public String getService() {
		return service;
	}

	public String getDescription() {
		return "Service Callout";
	}
}
