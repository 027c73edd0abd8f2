package app.util

/**
 * Marks a lazy value that has not been computed yet, so that a computed null can be told apart.
 */
internal object UninitializedValue
