/*
 * Parses, compares and matches atoms. stringToAtome and split turn text into a name and a list of
 * Element terms. map and mapBdd bind a rule atom's variables and null values to the terms of a
 * fact, inside a Substitution. putNotRedOldNullVar and putRedOldNewVar rewrite the tuple in place.
 * The tuple is the list passed to the constructor, not a copy, so every holder of that list sees
 * those rewrites. equals and hashCode use only name and tuple, which lets atoms sit in the HashSet
 * of facts that mapBdd scans.
 */
package draraRia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An atom name(t1,t2,...): a fact of a Bdd or an atom of a rule. The rank is not part of
 * equality.
 */
public class Atome {

	/**
	 * Groups are the base name, an optional '*' (typ 4, else typ 3), the depth digits and an
	 * optional 'R' for red; "_N*#2R" gives name N, typ 4, prof 2, red.
	 */
	private static final Pattern NULL_VALUE = Pattern.compile("_(\\w+?)(\\*?)#(\\d+)(R?)");

	private String name;
	private ArrayList<Element> tuple;
	/**
	 * No constructor sets it, so it stays 0 until setRank is called.
	 */
	private int rank;

	Atome(String n, ArrayList<Element> t) {
		this.name = n;
		this.tuple = t;
	}

	/**
	 * Reads name(t1,...,tn): 'a' is a constant, X a variable, _N#2 or _N*#2 a null value of
	 * depth 2, with a final R when it is red.
	 */
	public static Atome stringToAtome(String s) throws SyntaxError {
		int open = s.indexOf('(');
		// The name is everything before the first '(' and must be one or more word characters, and
		// ')' must be the last character.
		if (open < 0 || !s.endsWith(")") || !s.substring(0, open).matches("\\w+")) {
			throw new SyntaxError("Syntax error in atom : " + s);
		}
		ArrayList<Element> tuple = new ArrayList<Element>();
		// An empty argument list yields one empty term, which no branch accepts, so "p()" throws
		// SyntaxError.
		for (String t : split(s.substring(open + 1, s.length() - 1))) {
			Matcher m = NULL_VALUE.matcher(t);
			// A quoted term is tested first, so 'a#1' is a constant; a bare "_N" without '#'
			// matches only the \w+ test and becomes a rule variable.
			if (t.matches("'[^']*'")) {
				tuple.add(new Constant(t.substring(1, t.length() - 1)));
			} else if (m.matches()) {
				// Example: "_N#3" gives Variable("N", 3, 3, false).
				tuple.add(new Variable(m.group(1), m.group(2).isEmpty() ? 3 : 4, Integer.parseInt(m.group(3)), !m.group(4).isEmpty()));
			} else if (t.matches("\\w+")) {
				tuple.add(new Variable(t));
			} else {
				throw new SyntaxError("Syntax error in term " + t + " of atom : " + s);
			}
		}
		return new Atome(s.substring(0, open), tuple);
	}

	/**
	 * Splits s at the commas that stand outside brackets and quotes.
	 */
	static ArrayList<String> split(String s) {
		ArrayList<String> res = new ArrayList<String>();
		int depth = 0;
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A quote flips the quoted state, so commas and brackets inside quotes are kept;
			// "p(X,Y),'a,b'" splits into "p(X,Y)" and "'a,b'".
			if (c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && c == ',') {
				res.add(s.substring(start, i));
				start = i + 1;
			}
		}
		// The last piece is always added, so an empty string gives one empty piece and a trailing
		// comma gives an empty last piece.
		res.add(s.substring(start));
		return res;
	}

	public String getName() {
		return name;
	}

	public void setName(String n) {
		this.name = n;
	}

	ArrayList<Element> getTuple() {
		return tuple;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int r) {
		this.rank = r;
	}

	boolean containsNullValues() {
		for (Element e : tuple) {
			if (e.isNullValue()) {
				return true;
			}
		}
		return false;
	}

	ArrayList<String> listeVarNull() {
		ArrayList<String> res = new ArrayList<String>();
		for (Element e : tuple) {
			if (e.isNullValue()) {
				res.add(e.getName());
			}
		}
		return res;
	}

	/**
	 * Deepest prof of the null values, 0 without any.
	 */
	int getMaxProf() {
		int max = 0;
		for (Element e : tuple) {
			if (e.isNullValue() && ((Variable) e).prof > max) {
				max = ((Variable) e).prof;
			}
		}
		return max;
	}

	/**
	 * Same name and arity, equal constants; a null value matches any null value.
	 */
	boolean isEqualModuloNull(Atome b) {
		if (!name.equals(b.name) || tuple.size() != b.tuple.size()) {
			return false;
		}
		for (int i = 0; i < tuple.size(); i++) {
			Element e = tuple.get(i);
			Element f = b.tuple.get(i);
			// Two null values pass whatever their names, so p('a',_N#1) and p('a',_M#3) are equal
			// modulo null; any other pair must match in kind and name.
			if (!(e.isNullValue() && f.isNullValue()) && !e.equals(f)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when b is an instance of this atom.
	 */
	boolean isLessInstanciate(Atome b) {
		return map(b, new Substitution());
	}

	/**
	 * Binds the variables and null values of this atom to the terms of fact, consistently with
	 * the bindings already in s. s is changed only when the whole atom maps.
	 */
	boolean map(Atome fact, Substitution s) {
		if (!name.equals(fact.name) || tuple.size() != fact.tuple.size()) {
			return false;
		}
		// Bindings go on a copy so that a failure halfway leaves s untouched. Example: p(X,X)
		// against p('a','b') binds X to 'a', then the second X meets 'b', and false is returned
		// with s unchanged.
		Substitution t = s.duplicate();
		for (int i = 0; i < tuple.size(); i++) {
			Element e = tuple.get(i);
			Element f = fact.tuple.get(i);
			// A constant stands for itself and must equal the fact's term; a variable or null
			// value is looked up, and the first time it is seen it is bound to the fact's term.
			Element bound = e.isConstant() ? e : t.sub.get(e);
			if (bound == null) {
				t.sub.put(e, f);
			} else if (!bound.equals(f)) {
				return false;
			}
		}
		s.completeWith(t);
		return true;
	}

	/**
	 * Returns the index, in the iteration order of facts, of the first fact after pos that this
	 * atom maps onto consistently with s, or -1. With stopCond above 0, the facts deeper than
	 * stopCond are skipped.
	 */
	int mapBdd(HashSet<Atome> facts, Substitution s, int pos, int stopCond) {
		if (facts == null) {
			return -1;
		}
		int i = 0;
		for (Atome f : facts) {
			// pos is exclusive, so -1 starts at the first fact, and passing a returned index
			// resumes after it. A fact without null values has depth 0 and always passes stopCond.
			// A successful map leaves its bindings in s.
			if (i > pos && (stopCond <= 0 || f.getMaxProf() <= stopCond) && map(f, s)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Each variable left unbound becomes the null value New<n>_<k>, one per variable.
	 */
	void putNotRedOldNullVar(int n) {
		HashMap<Element, Variable> nulls = new HashMap<Element, Variable>();
		for (int i = 0; i < tuple.size(); i++) {
			Element e = tuple.get(i);
			// Only typ 2 terms are replaced, each by a non-red typ 3 term that keeps its prof. The
			// map gives a repeated variable one null: with n=5 and diff at 0, r(X,Y,X) gets the
			// terms New5_0, New5_1, New5_0.
			if (e.typ == 2) {
				if (!nulls.containsKey(e)) {
					nulls.put(e, new Variable("New" + n + "_" + Substitution.diff++, 3, ((Variable) e).prof, false));
				}
				tuple.set(i, nulls.get(e));
			}
		}
	}

	/**
	 * Marks red each null value of this atom that an atom of list already holds.
	 */
	void putRedOldNewVar(Bdd list) {
		// Names of all null values in list, matched by name only, so a typ 3 and a typ 4 null
		// value with the same name both count.
		HashSet<String> old = new HashSet<String>();
		for (Atome a : list.getBddAsArayList()) {
			old.addAll(a.listeVarNull());
		}
		for (int i = 0; i < tuple.size(); i++) {
			Element e = tuple.get(i);
			if (e.isNullValue() && old.contains(e.getName())) {
				// A new Variable with the same name, typ and prof replaces the term, so other
				// atoms sharing the old Element are not changed.
				tuple.set(i, new Variable(e.getName(), e.typ, ((Variable) e).prof, true));
			}
		}
	}

	boolean isEqual(Atome b) {
		return equals(b);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Atome && ((Atome) o).name.equals(name) && ((Atome) o).tuple.equals(tuple);
	}

	@Override
	public int hashCode() {
		// Agrees with equals, because Element hashes by kind and name.
		return 31 * name.hashCode() + tuple.hashCode();
	}

	@Override
	public String toString() {
		String res = "";
		for (Element e : tuple) {
			res += (res.isEmpty() ? "" : ",") + e;
		}
		return name + "(" + res + ")";
	}
}
