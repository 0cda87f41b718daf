/*
 * Stores a rule's head, its body atoms and the subset toDel. stringToRule builds a rule from text
 * through Atome's parser. renameVar and Substitution.applySub give renamed copies that keep the
 * '-' marks, and toString writes the rule back in the same syntax.
 */
package draraRia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A constraint body -> head, written -p(X,Y),q(Y)->r(X). A body atom written with a leading '-'
 * is one that a deletion removes when the head is deleted.
 */
public class Rule {

	private Atome head;
	ArrayList<Atome> body = new ArrayList<Atome>();
	// Body atoms marked '-'.
	ArrayList<Atome> toDel = new ArrayList<Atome>();

	Rule(Atome h) {
		this.head = h;
	}

	/**
	 * With allToDel, every body atom is marked '-'.
	 */
	Rule(Atome h, HashSet<Atome> b, boolean allToDel) {
		this(h);
		// The body follows the set's iteration order.
		this.body.addAll(b);
		if (allToDel) {
			this.toDel.addAll(b);
		}
	}

	public static Rule stringToRule(String s) throws SyntaxError {
		// The -1 limit keeps trailing empty parts, so "p(X)->" gives an empty head that
		// stringToAtome rejects, and "a->b->c" gives three parts and is rejected.
		String[] parts = s.split("->", -1);
		if (parts.length != 2) {
			throw new SyntaxError("A rule needs one '->' : " + s);
		}
		Rule res = new Rule(Atome.stringToAtome(parts[1]));
		for (String b : Atome.split(parts[0])) {
			// The same Atome object goes into both body and toDel.
			Atome a = Atome.stringToAtome(b.startsWith("-") ? b.substring(1) : b);
			res.body.add(a);
			if (b.startsWith("-")) {
				res.toDel.add(a);
			}
		}
		return res;
	}

	public Atome getHead() {
		return head;
	}

	public ArrayList<Atome> getBody() {
		return body;
	}

	/**
	 * A copy whose variables are named after n.
	 */
	Rule renameVar(int n) {
		Substitution s = new Substitution();
		ArrayList<Atome> atomes = new ArrayList<Atome>(body);
		atomes.add(head);
		for (Atome a : atomes) {
			for (Element e : a.getTuple()) {
				// Only typ 2 terms are renamed; constants and null values stay. With n=3,
				// p(X)->q(X,Y) gives p(X_3)->q(X_3,Y_3), with one binding per name shared by body
				// and head.
				if (e.typ == 2) {
					s.sub.put(e, new Variable(e.getName() + "_" + n));
				}
			}
		}
		return s.applySub(this);
	}

	boolean bodyContainsOne(Set<String> names) {
		for (Atome a : body) {
			if (names.contains(a.getName())) {
				return true;
			}
		}
		return false;
	}

	public String getHeadNames() {
		return head.getName();
	}

	public void setHeadNames(String n) {
		head.setName(n);
	}

	/**
	 * The body atoms marked '-', or the whole body when none is marked.
	 */
	ArrayList<Atome> getAtomesToDelInBody() {
		// Example: -p(X),q(X)->r(X) gives [p(X)], while p(X),q(X)->r(X) gives both atoms.
		return toDel.isEmpty() ? body : toDel;
	}

	@Override
	public String toString() {
		String res = "";
		for (Atome a : body) {
			res += (res.isEmpty() ? "" : ",") + (toDel.contains(a) ? "-" : "") + a;
		}
		return res + "->" + head;
	}
}
