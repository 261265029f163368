/*
 * Declares an abstract class with no members, usable only as a superclass.
 */
package com.oblatra.kuber;

public abstract class EmptyAbstractBase {}
