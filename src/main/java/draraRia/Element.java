/*
 * Base term type, used as key and value in Substitution maps. Equality and hashing use kind and
 * name only, so a term rebuilt with another prof or red flag still finds its bindings.
 */
package draraRia;

/**
 * A term of an atom. typ 1 is a constant, typ 2 a rule variable, typ 3 and 4 null values.
 * Two elements are equal when they are of the same kind and have the same name; prof and red
 * are not compared.
 */
abstract class Element {
	String name;
	int typ;
	boolean red;

	Element(String n, int t) {
		this.name = n;
		this.typ = t;
	}

	public String getName() {
		return name;
	}

	abstract boolean isVariable();

	abstract boolean isConstant();

	boolean isNullValue() {
		return typ == 3 || typ == 4;
	}

	void putRed(boolean reduc) {
		this.red = reduc;
	}

	// Both null types are one kind, so a null is found in a Substitution whatever its type.
	private int kind() {
		return isNullValue() ? 3 : typ;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Element && ((Element) o).kind() == kind() && ((Element) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		// Hashes with kind() rather than typ, so it stays consistent with equals for typ 3 and typ
		// 4.
		return 31 * name.hashCode() + kind();
	}

	@Override
	public String toString() {
		return "'" + name + "'";
	}
}
