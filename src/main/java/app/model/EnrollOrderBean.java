/*
 * Holds a single order UUID string, set in the constructor and exposed read-only.
 */
package app.model;

public class EnrollOrderBean {
	private String orderUuid;
	
	public EnrollOrderBean(String user_enroll_order_uuid) {
		this.orderUuid = user_enroll_order_uuid;
	}
	
	public String getOrderUuid() {
		return orderUuid;
	}
}
