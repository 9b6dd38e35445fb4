/*
 * Singleton with no members; only its identity can be compared.
 */
package properties

object Unset
