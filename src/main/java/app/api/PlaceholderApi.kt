/*
 * Declares an empty interface with no methods or endpoints.
 */
package app.api

interface PlaceholderApi
