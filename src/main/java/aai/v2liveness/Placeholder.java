/*
 * An empty public class: it declares no fields, methods or behaviour.
 */
package aai.v2liveness;

public class Placeholder {
}
