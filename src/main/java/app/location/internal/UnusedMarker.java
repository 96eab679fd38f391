/*
 * Declares an empty package-private class with no fields, methods or supertype other than Object.
 */
package app.location.internal;

class UnusedMarker {}
