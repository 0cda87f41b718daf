/*
 * Tests membership of atoms with Atome.equals, so the rank is ignored.
 */
package draraRia;

import java.util.ArrayList;

public class Query {

	/**
	 * True when l holds an atom equal to a.
	 */
	static boolean containsNew(Atome a, ArrayList<Atome> l) {
		return l.contains(a);
	}
}
