/*
 * Both top-level functions have empty bodies, so calling either has no effect.
 */
package fenrador.misc.input

fun pointerLock() {}

fun pointerUnlock() {}
