/*
 * Java agent that runs before the application starts: it appends the jars listed in a system
 * property to the system class loader's search path, then registers a transformer that rewrites
 * selected classes as they load.
 */
package com.quarovo.osb.eclipse;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;

public class Agent {
	
   private static Class[] parameters = new Class[]{URL.class};

   
   public static void premain(String agentArguments, Instrumentation instrumentation) throws Exception {
	System.out.println("Initializing OSBEclipseExtensionPlugin 1.0 (24/Feb/2013)- Contact: plugin.support@mail.example");
	// The property holds a comma-separated list of jar paths; if it is absent, usage help is
	// printed and startup is aborted with an exception.
	String jarsString = System.getProperty("OSBEclipseExtensionLibs");
	
	if (jarsString == null) {
		System.out.println("-DOSBEclipseExtensionLibs=<JARS> parameter is missing in eclipse.ini");
		System.out.println("Value of <JARS> has to be the fullpath to asm-all-4.1.jar and OSBEclipseExtensionPlugin.jar");
		System.out.println("E.g.: -DOSBEclipseExtensionLibs=/tmp/test/asm-all-4.1.jar,/tmp/test/OSBEclipseExtensionPlugin.jar");
		System.out.println("Any questions, send an email to: plugin.support@mail.example");
		throw new Exception("-DOSBEclipseExtensionLibs=<JARS> parameter is missing in eclipse.ini");
		
	}
	
	// Each entry is trimmed, so "a.jar, b.jar" gives two paths; an empty property gives one empty
	// entry, which fails the exists check and aborts.
	String[] jars = jarsString.split(",");
	for(String jar : jars) {
		jar = jar.trim();
		File jarFile = new File(jar);
		if (jarFile.exists()) {
			instrumentation.appendToSystemClassLoaderSearch(new JarFile(jarFile));	
		} else {
			throw new Exception("Cannot find file: " + jar);
		}
	}

	// The jars are appended before the transformer is registered, so classes the transformer
	// depends on can be found when it first runs.
	EclipseClassTransformer transformer = new EclipseClassTransformer();
	instrumentation.addTransformer(transformer);
   }
   

   /**
    * Uses reflection to call URLClassLoader's protected addURL on the system loader; the cast
    * fails if the system loader is not a URLClassLoader.
    */
   public static void addURL(URL u) throws Exception {
	Class sysClass = URLClassLoader.class;
	Method method = sysClass.getDeclaredMethod("addURL", parameters);
	method.setAccessible(true);
	URLClassLoader sysLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
	method.invoke(sysLoader, new Object[]{u});
   }	   	 	
  
}
