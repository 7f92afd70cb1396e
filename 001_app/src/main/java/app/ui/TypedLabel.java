/*
 * Display label for a value tagged with a kind. toString adds German captions for kinds 0, 1 and 2
 * and returns null for any other kind.
 */
package app.ui;

public final class TypedLabel {
	final int kind;
	final String value;

	TypedLabel(int kind, String value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final String toString() {
		switch (this.kind) {
		case 0:
			return "Vertrieb: " + this.value;
		case 1:
			return "Gruppe: " + this.value;
		case 2:
			return "Feature: " + this.value;
		default:
			return null;
		}
	}
}
