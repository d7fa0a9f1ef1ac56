/*
 * Holds no data; the class defines only an empty constructor.
 */
package app.model;

public class EmptyPayload {
	
	public EmptyPayload() {
		
	}
	
}
