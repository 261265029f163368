/*
 * Declares an empty abstract type with no members, so only subclasses can be instantiated.
 */
package com.oblatra.module;

abstract class ResponseData {
}
