/*
 * Wraps one int index, fixed at construction and exposed read-only.
 */
package app.model;

public class IndexBean {

	private int index;

	public IndexBean(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
