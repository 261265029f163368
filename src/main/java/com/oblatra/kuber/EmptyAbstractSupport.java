/*
 * Declares another empty abstract class, which can only be extended, never instantiated.
 */
package com.oblatra.kuber;

public abstract class EmptyAbstractSupport {}
