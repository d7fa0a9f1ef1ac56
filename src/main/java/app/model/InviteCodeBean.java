/*
 * Wraps one invite code string, fixed at construction and exposed read-only.
 */
package app.model;

public class InviteCodeBean {
	private String code;
	
	public InviteCodeBean(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
}
