/*
 * Checks that each flow action's getDescription returns its label plus the value it was built
 * with, and that Agent.premain throws a given message when the library property is unset or names
 * a missing file.
 */
package com.quarovo.osb.eclipse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.bea.alsb.flow.AssignAction;
import com.bea.alsb.flow.ReplaceAction;
import com.bea.alsb.flow.WsCalloutAction;

public class AgentIT {

	@Test
	public void tooltipsShowWhatTheActionWorksOn() {
		assertEquals("Assign: varA", new AssignAction("varA").getDescription());
		assertEquals("Replace: body", new ReplaceAction("body").getDescription());
		assertEquals("Service Callout: Project/CustomerService", new WsCalloutAction("Project/CustomerService").getDescription());
	}

	@Test
	public void premainRefusesMissingLibs() {
		// Clearing the property first keeps an earlier setting from hiding the missing-parameter
		// case.
		System.clearProperty("OSBEclipseExtensionLibs");
		assertPremainFails("-DOSBEclipseExtensionLibs=<JARS> parameter is missing in eclipse.ini");
		System.setProperty("OSBEclipseExtensionLibs", "target/missing.jar");
		assertPremainFails("Cannot find file: target/missing.jar");
	}

	/**
	 * Passes only if premain throws with exactly this message; returning normally fails the test.
	 */
	private void assertPremainFails(String message) {
		try {
			Agent.premain(null, null);
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
			return;
		}
		throw new AssertionError("premain did not refuse");
	}
}
