package org.appcelerator.titanium.kroll;

/**
 * The bridge to the script engine that loads modules. The engine is not part of this project;
 * bindings only name the bridge, in bindContextSpecific.
 */
public class KrollBridge
{
}
