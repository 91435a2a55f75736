/*
 * Declares a five-argument function type that callers invoke with call syntax.
 */
package app.function

interface Function5<A, B, C, D, E, R>: Function<R> {
    operator fun invoke(a: A, b: B, c: C, d: D, e: E): R
}
