/*
 * Carries no fields or behavior; each instance is just a marker object.
 */
package app.model;

public class EmptyMarker {
	public EmptyMarker() {
	}
}
