/*
 * Declares a six-argument function type, like Function5 with one more parameter.
 */
package app.function

interface Function6<A, B, C, D, E, F, R>: Function<R> {
    operator fun invoke(a: A, b: B, c: C, d: D, e: E, f: F): R
}
