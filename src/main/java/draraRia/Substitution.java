/*
 * Maps terms to terms in a HashMap keyed by Element equality, that is kind and name. Atome.map
 * fills it, the applySub methods build new atoms and rules from it, and completeWith merges two
 * maps.
 */
package draraRia;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bindings of rule variables and null values to terms.
 */
public class Substitution {

	/**
	 * Numbers the nulls made for one rule application; Bdd resets it before each one.
	 */
	static int diff = 0;

	HashMap<Element, Element> sub = new HashMap<Element, Element>();

	Substitution duplicate() {
		Substitution res = new Substitution();
		// Copies the map only; keys and values are the same Element objects.
		res.sub.putAll(sub);
		return res;
	}

	Atome applySub(Atome a) {
		ArrayList<Element> tuple = new ArrayList<Element>();
		for (Element e : a.getTuple()) {
			// Terms without a binding, constants included, are kept as they are.
			tuple.add(sub.containsKey(e) ? sub.get(e) : e);
		}
		return new Atome(a.getName(), tuple);
	}

	/**
	 * Like applySub(a), but the variables left unbound take the depth prof.
	 */
	Atome applySub(Atome a, int prof) {
		Atome res = applySub(a);
		for (int i = 0; i < a.getTuple().size(); i++) {
			Element e = a.getTuple().get(i);
			// Constants are never replaced, and a bound term already has its value in res.
			if (!e.isConstant() && !sub.containsKey(e)) {
				res.getTuple().set(i, new Variable(e.name, e.typ, prof, e.red));
			}
		}
		return res;
	}

	Rule applySub(Rule r) {
		Rule res = new Rule(applySub(r.getHead()));
		for (Atome b : r.getBody()) {
			Atome c = applySub(b);
			res.body.add(c);
			// Marks carry over by Atome equality, so a '-' atom stays marked in the copy.
			if (r.toDel.contains(b)) {
				res.toDel.add(c);
			}
		}
		return res;
	}

	/**
	 * Adds the bindings of o for the terms that this substitution leaves unbound.
	 */
	void completeWith(Substitution o) {
		for (Element e : o.sub.keySet()) {
			if (!sub.containsKey(e)) {
				sub.put(e, o.sub.get(e));
			}
		}
	}

	int nbRealInstances() {
		int res = 0;
		for (Element e : sub.values()) {
			// Counts bound values that are not null values, so constants and rule variables both
			// count.
			if (!e.isNullValue()) {
				res++;
			}
		}
		return res;
	}

	@Override
	public String toString() {
		return sub.toString();
	}
}
