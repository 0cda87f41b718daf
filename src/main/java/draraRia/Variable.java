/*
 * Variable term: an Element that defaults to type 2 and whose text form shows its type, its depth
 * prof and the red flag, as toString spells out.
 */
package draraRia;

class Variable extends Element {
	// profondeur pour l'atome correspondant en le mettant en constant
	int prof;

	Variable(String n) {
		super(n, 2);
	}

	Variable(String n, int t, int nbProf) {
		super(n, t);
		this.prof = nbProf;
	}

	Variable(String n, int t, int nbProf, boolean reduc) {
		super(n, t);
		this.prof = nbProf;
		this.putRed(reduc);
	}

	Variable(String n, int t) {
		super(n, t);
	}

	boolean isVariable() {
		return true;
	}

	boolean isConstant() {
		return false;
	}

	public String toString() {
		// Type 3 shows the depth and type 4 adds a star before it; red appends R. For example, x
		// with type 3, prof 2 and red gives _x#2R, and other types give x or _xR.
		if (typ != 4)
			if (typ == 3)
				if (red)
					return "_" + name + "#" + prof + "R";
				else
					return "_" + name + "#" + prof;
			else if (red)
				return "_" + name + "R";
			else
				return name;
		else {
			if (red)
				return "_" + name + "*#" + prof + "R";
			else
				return "_" + name + "*#" + prof;
		}
	}
}
