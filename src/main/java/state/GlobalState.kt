/*
 * Makes torvolin.GlobalState reachable in the state package as GlobalState.
 */
package state

typealias GlobalState = torvolin.GlobalState
