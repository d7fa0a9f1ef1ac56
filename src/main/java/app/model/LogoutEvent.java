/*
 * A field-less event; CategoryFragment reloads its data when it receives one.
 */
package app.model;

public class LogoutEvent {
	
	public LogoutEvent() {
	}
}
