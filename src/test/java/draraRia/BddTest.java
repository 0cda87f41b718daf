/*
 * Unit tests for the database layer. Facts and rules are built from text, then file reading, the
 * chase, the core, insertion, deletion and atom matching are checked. Results are compared as sets
 * of toString values, so the order in which a Bdd stores its atoms does not matter. Malformed text
 * must throw SyntaxError.
 */
package draraRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

public class BddTest {

	/**
	 * Parses each fact string into one Bdd; a SyntaxError ends the test through the throws clause.
	 */
	static Bdd bdd(String... facts) throws SyntaxError {
		Bdd res = new Bdd();
		for (String f : facts) {
			res.add(Atome.stringToAtome(f));
		}
		return res;
	}

	static LinkedListRules rules(String... rules) throws SyntaxError {
		LinkedListRules res = new LinkedListRules();
		for (String r : rules) {
			res.add(Rule.stringToRule(r));
		}
		return res;
	}

	/**
	 * Turns a Bdd into the set of its atoms' strings, so comparisons ignore order and duplicates.
	 */
	static HashSet<String> strings(Bdd b) {
		HashSet<String> res = new HashSet<String>();
		for (Atome a : b.getBddAsArayList()) {
			res.add(a.toString());
		}
		return res;
	}

	static HashSet<String> set(String... s) {
		HashSet<String> res = new HashSet<String>();
		for (String x : s) {
			res.add(x);
		}
		return res;
	}

	/*********************************************************
	 * Files
	 ********************************************************************************************************/

	@Test
	public void savedDatabaseReadsBackWithItsNulls() throws Exception {
		Bdd b = bdd("p('a','b')", "q('a',_New3_0#2)", "r(_New3_1*#1R)");
		// A temporary file marked for deletion at exit keeps test runs from leaving facts files
		// behind.
		File f = File.createTempFile("facts", ".txt");
		f.deleteOnExit();
		b.saveNewDb(f.getPath());
		Bdd read = Bdd.initFromFile(f.getPath());
		assertEquals(strings(b), strings(read));
		assertEquals(2, read.getMaxProf());
	}

	@Test
	public void constraintsFileIsRead() throws Exception {
		File f = File.createTempFile("rules", ".txt");
		f.deleteOnExit();
		// The file holds a % comment line, a rule split over two lines with spaces and a final
		// dot, and a compact rule; reading must skip the comment and normalise the split rule,
		// giving two rules.
		try (PrintWriter w = new PrintWriter(f)) {
			w.println("% a comment");
			w.println("-p(X,Y), q(Y)");
			w.println("  -> r(X) .");
			w.println("r(X)->s(X,Z).");
		}
		LinkedListRules l = LinkedListRules.initFromFile(f.getPath());
		assertEquals(2, l.size());
		assertEquals("-p(X,Y),q(Y)->r(X)", l.get(0).toString());
		assertEquals("r(X)->s(X,Z)", l.get(1).toString());
	}

	@Test
	public void malformedAtomsAndRulesAreRefused() {
		// Each string must throw SyntaxError; if parsing succeeds, fail names the accepted input.
		for (String atome : new String[] { "p('a'", "p'a')", "p('a',)", "-p('a')", "p(a.b)", "()" }) {
			try {
				Atome.stringToAtome(atome);
				fail(atome);
			} catch (SyntaxError e) {
			}
		}
		// These cover a missing arrow, two arrows, an empty body, an empty head and a trailing
		// comma in the body.
		for (String rule : new String[] { "p(X)", "p(X)->q(X)->r(X)", "->q(X)", "p(X)->", "p(X),->q(X)" }) {
			try {
				Rule.stringToRule(rule);
				fail(rule);
			} catch (SyntaxError e) {
			}
		}
	}

	/*********************************************************
	 * Chase
	 ********************************************************************************************************/

	@Test
	public void chaseGivesEachFactItsOwnNull() throws Exception {
		Bdd b = bdd("p('a')", "p('b')");
		// Each p fact fires the rule once and gets a fresh null in its q fact, so 2 p facts plus 2
		// q facts gives 4.
		b.update2(rules("p(X)->q(X,Y)"), 0, false);
		ArrayList<Atome> q = new ArrayList<Atome>(b.getBdd().get("q"));
		assertEquals(2, q.size());
		assertTrue(q.get(0).containsNullValues() && q.get(1).containsNullValues());
		assertNotEquals(q.get(0).listeVarNull(), q.get(1).listeVarNull());
		assertEquals(4, b.nbFact());
	}

	@Test
	public void restrictedChaseSkipsSatisfiedHeads() throws Exception {
		Bdd b = bdd("p('a')", "p('b')", "q('a','c')");
		// With the flag set, p('a') already has q('a','c'), so only p('b') gains a q fact: two q
		// facts in total.
		b.update2(rules("p(X)->q(X,Y)"), 0, true);
		assertEquals(2, b.getBdd().get("q").size());
		assertTrue(b.contains(Atome.stringToAtome("q('a','c')")));
	}

	@Test
	public void depthStopsCyclicRule() throws Exception {
		Bdd b = bdd("r('a','b')");
		// Without a bound this rule would keep inventing r facts; depth 2 must stop it at four
		// facts, with getMaxProf reporting 2.
		b.update2(rules("r(X,Y)->r(Y,Z)"), 2, false);
		assertEquals(4, b.nbFact());
		assertEquals(2, b.getMaxProf());
	}

	@Test
	public void chaseJoinsBodyAtomsOnSharedVariables() throws Exception {
		Bdd b = bdd("p('a','b')", "p('c','d')", "q('b')");
		// Only p('a','b') shares Y = 'b' with q('b'), so r('a') is derived and p('c','d') yields
		// nothing.
		b.update2(rules("p(X,Y),q(Y)->r(X)"), 0, false);
		assertEquals(set("r('a')"), strings(filter(b, "r")));
	}

	/**
	 * Copies the atoms stored under one predicate name into a new Bdd, so other predicates stay
	 * out of the comparison.
	 */
	static Bdd filter(Bdd b, String pred) {
		Bdd res = new Bdd();
		res.addAll(b.getBdd().get(pred));
		return res;
	}

	/*********************************************************
	 * Core
	 ********************************************************************************************************/

	@Test
	public void coreFoldsNullOntoConstant() throws Exception {
		// q('a',_N#1) folds onto q('a','c') and disappears, while q('b',_M#1) has no constant fact
		// to fold onto and stays together with s.
		Bdd b = bdd("q('a',_N#1)", "q('a','c')", "q('b',_M#1)", "s(_M#1,_K#1)");
		assertTrue(b.core());
		assertEquals(set("q('a','c')", "q('b',_M#1)", "s(_M#1,_K#1)"), strings(b));
	}

	/*********************************************************
	 * Insertion
	 ********************************************************************************************************/

	@Test
	public void insertionReturnsNewAndDerivedAtoms() throws Exception {
		Bdd b = bdd("p('a')", "q('a')");
		Bdd things = new Bdd();
		// p('a') is already in b, so only p('b') and its derived q('b') are reported as new, and b
		// itself stays unchanged.
		b.ajout(rules("p(X)->q(X)"), bdd("p('b')", "p('a')"), 0, things, false);
		assertEquals(set("p('b')", "q('b')"), strings(things));
		assertEquals(set("p('a')", "q('a')"), strings(b));
	}

	/*********************************************************
	 * Deletion
	 ********************************************************************************************************/

	@Test
	public void deletionRemovesMarkedBodyAtomsInBothVersions() throws Exception {
		// The same case runs through both versions: deleting q('a') under -p(X)->q(X) must also
		// drop the marked body atom p('a'), leaving only r('b') in res while b keeps its 3 facts.
		for (int version = 0; version < 2; version++) {
			Bdd b = bdd("p('a')", "q('a')", "r('b')");
			Bdd res = new Bdd();
			if (version == 0) {
				b.suppressionVersionChabin(rules("-p(X)->q(X)"), bdd("q('a')"), res, 0, true);
			} else {
				b.suppressionVersionHalfeld(rules("-p(X)->q(X)"), bdd("q('a')"), res, 0, true);
			}
			assertEquals(set("r('b')"), strings(res));
			assertEquals(3, b.nbFact());
		}
	}

	@Test
	public void deletionKeepsUnmarkedBodyAtomWhenAnotherIsMarked() throws Exception {
		Bdd b = bdd("p('a')", "s('a')", "q('a')");
		Bdd res = new Bdd();
		// Only p carries the minus mark, so deleting q('a') removes p('a') but keeps s('a').
		b.suppressionVersionHalfeld(rules("-p(X),s(X)->q(X)"), bdd("q('a')"), res, 0, true);
		assertEquals(set("s('a')"), strings(res));
	}

	/*********************************************************
	 * Matching rules
	 ********************************************************************************************************/

	@Test
	public void nullsMatchModuloNullButConstantsMustBeEqual() throws Exception {
		Atome a = Atome.stringToAtome("p('a',_N#1)");
		// Here a null matches another null with a different name, while a different constant, or a
		// null against a constant, gives no match.
		assertTrue(a.isEqualModuloNull(Atome.stringToAtome("p('a',_M#3)")));
		assertFalse(a.isEqualModuloNull(Atome.stringToAtome("p('b',_M#3)")));
		assertFalse(a.isEqualModuloNull(Atome.stringToAtome("p('a','c')")));
		// One null can be instantiated to 'c', but a null repeated in two positions cannot become
		// both 'a' and 'c'.
		assertTrue(a.isLessInstanciate(Atome.stringToAtome("p('a','c')")));
		assertFalse(Atome.stringToAtome("p(_N#1,_N#1)").isLessInstanciate(Atome.stringToAtome("p('a','c')")));
	}
}
