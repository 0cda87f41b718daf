/*
 * GUI tests that open a real ChaseUI for each test and drive it by setting text and clicking
 * buttons. They check the shared list models, the bddSource and rules collections, and the size
 * labels of every tab. Each window is disposed after its test. Lists are compared as sorted
 * strings, so display order is ignored.
 */
package garneVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultListModel;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import draraRia.Atome;

/**
 * Drives a real window: needs a display (xvfb-run on a machine without one).
 */
public class ChaseUITest {

	ChaseUI ui;
	VueAjoutAtomeBdd source;
	VueAjoutAtomeRegles regles;

	@Before
	public void open() {
		ui = new ChaseUI();
		// The four tabs edit one initial database, so the Chase tab's input panels stand in for
		// all of them.
		source = ((VueBddSource) ui.vueChase.vueBdd).vueAjoutAtome;
		regles = ui.vueChase.vueRegles.vueAjoutAtome;
	}

	@After
	public void close() {
		ui.dispose();
	}

	/**
	 * type clicks Add while enter fires the text field's action, covering the two paths that share
	 * one controller.
	 */
	static void type(VueAjoutAtomeBdd v, String text) {
		v.inputText.setText(text);
		v.b_add.doClick();
	}

	static void enter(VueAjoutAtomeBdd v, String text) {
		v.inputText.setText(text);
		v.inputText.postActionEvent();
	}

	void rule(String text) {
		regles.inputText.setText(text);
		regles.b_add.doClick();
	}

	static ArrayList<String> strings(DefaultListModel<?> m) {
		ArrayList<String> res = new ArrayList<String>();
		for (int i = 0; i < m.size(); i++) {
			res.add(m.get(i).toString());
		}
		Collections.sort(res);
		return res;
	}

	static ArrayList<String> list(String... s) {
		ArrayList<String> res = new ArrayList<String>();
		Collections.addAll(res, s);
		Collections.sort(res);
		return res;
	}

	/**
	 * Every tab's initial database view has its own size label, and each must show the same text
	 * after any edit.
	 */
	void assertSourceCounters(String expected) {
		for (VueBdd v : new VueBdd[] { ui.vueChase.vueBdd, ui.vueCore.vueBddSource, ui.vueInsertion.vueBddSource,
				ui.vueDelete.vueBddSource }) {
			assertEquals(expected, ((VueBddSource) v).vueAjoutAtome.size.getText());
		}
	}

	@Test
	public void windowOpensWithFourTabsAndFileMenu() {
		assertTrue(ui.isVisible());
		assertEquals(4, ui.panneaux.getTabCount());
		assertEquals("Chase", ui.panneaux.getTitleAt(0));
		assertEquals("Core", ui.panneaux.getTitleAt(1));
		assertEquals("Insertion", ui.panneaux.getTitleAt(2));
		assertEquals("Deletion", ui.panneaux.getTitleAt(3));
		JMenu file = ui.menu.getMenu(0);
		assertEquals("File", file.getText());
		assertEquals("Open database...", file.getItem(0).getText());
		assertEquals("Save database...", file.getItem(1).getText());
		assertEquals("Open constraints...", file.getItem(2).getText());
		// Index 3 is the separator, so Quit is at 4.
		assertEquals("Quit", file.getItem(4).getText());
	}

	@Test
	public void initialDatabaseIsEditedFromAnyTab() throws Exception {
		enter(source, "p('a')");
		// The atom typed with spaces is listed without them, and although it is added from the
		// Deletion tab it appears in the shared model.
		type(((VueBddSource) ui.vueDelete.vueBddSource).vueAjoutAtome, "q( 'a', 'b' )");
		assertEquals(list("p('a')", "q('a','b')"), strings(ui.bddListModel));
		assertEquals(2, ui.bddSource.nbFact());
		assertSourceCounters("size : 2");
		assertEquals("", source.inputText.getText());

		VueBddSource core = (VueBddSource) ui.vueCore.vueBddSource;
		core.bddDisplay.setSelectedIndex(0);
		// Commenting prefixes the name with % and takes the atom out of bddSource while it stays
		// listed; a second click restores it.
		core.vueAjoutAtome.b_comment.doClick();
		assertTrue(ui.bddListModel.get(0).getName().startsWith("%"));
		assertEquals(1, ui.bddSource.nbFact());
		assertSourceCounters("size : 1");
		core.vueAjoutAtome.b_comment.doClick();
		assertFalse(ui.bddListModel.get(0).getName().startsWith("%"));
		assertSourceCounters("size : 2");

		Atome removed = ui.bddListModel.get(1);
		// Remove acts on the Chase tab's selection, and the atom leaves both the model and
		// bddSource.
		ui.vueChase.vueBdd.bddDisplay.setSelectedIndex(1);
		source.b_remove.doClick();
		assertEquals(1, ui.bddListModel.size());
		assertFalse(ui.bddSource.contains(removed));
		assertSourceCounters("size : 1");
	}

	@Test
	public void constraintsAreSharedCommentedAndRemoved() {
		rule("p(X)->q(X,Y)");
		regles.inputText.setText("-q(X,Y),r(Y)->s(X)");
		regles.inputText.postActionEvent();
		assertEquals(2, ui.rules.size());
		assertEquals("-q(X,Y),r(Y)->s(X)", ui.reglesListModel.get(1).toString());
		assertEquals("size : 2", ui.vueDelete.vueRegles.vueAjoutAtome.size.getText());

		VueRegles ins = ui.vueInsertion.vueRegles;
		ins.ruleDisplay.setSelectedIndex(0);
		ins.vueAjoutAtome.b_comment.doClick();
		// Commenting a rule marks its head atom with % and drops the rule from rules, while its
		// row stays in reglesListModel.
		assertEquals("p(X)->%q(X,Y)", ui.reglesListModel.get(0).toString());
		assertEquals(1, ui.rules.size());
		assertEquals("size : 1", ui.vueChase.vueRegles.vueAjoutAtome.size.getText());
		ins.vueAjoutAtome.b_comment.doClick();
		assertEquals(2, ui.rules.size());

		// Removing row 1 deletes the minus-marked rule, leaving the first rule at index 0 of
		// rules.
		ins.ruleDisplay.setSelectedIndex(1);
		ins.vueAjoutAtome.b_remove.doClick();
		assertEquals(1, ui.reglesListModel.size());
		assertEquals("p(X)->q(X,Y)", ui.rules.get(0).toString());
		assertEquals("size : 1", ui.vueInsertion.vueRegles.vueAjoutAtome.size.getText());
	}

	@Test
	public void chaseResultIsListedThenAccepted() {
		type(source, "p('a')");
		type(source, "p('b')");
		type(source, "q('a','c')");
		rule("p(X)->q(X,Y)");
		// In restricted mode p('a') already has q('a','c'), so only p('b') gains a q fact; the
		// result lists 3 + 1 = 4 atoms, while bddSource keeps 3 until Accept.
		ui.vueChase.setUp.restricted.setSelected(true);
		ui.vueChase.setUp.b_chase.doClick();
		assertEquals(4, ui.vueChase.auxListModel.size());
		assertEquals("size : 4", ui.vueChase.vueRes.size.getText());
		assertEquals(3, ui.bddSource.nbFact());

		// Accept replaces bddSource with the result, sets every counter to 4 and empties the
		// result list.
		ui.vueChase.vueRes.b_accept.doClick();
		assertEquals(4, ui.bddSource.nbFact());
		assertEquals(4, ui.bddListModel.size());
		assertSourceCounters("size : 4");
		assertEquals(0, ui.vueChase.auxListModel.size());
	}

	@Test
	public void coreResultIsListedThenAccepted() {
		type(source, "q('a',_N#1)");
		type(source, "q('a','c')");
		// The null atom folds onto q('a','c'), so the core result keeps one atom.
		ui.vueCore.vueSetUpCore.b_core.doClick();
		assertEquals(list("q('a','c')"), strings(ui.vueCore.auxListModel));
		assertEquals("size : 1", ui.vueCore.vueRes.size.getText());
		ui.vueCore.vueRes.b_accept.doClick();
		assertEquals(list("q('a','c')"), strings(ui.bddListModel));
		assertSourceCounters("size : 1");
	}

	@Test
	public void insertionListsAtomsThenAcceptsThemWithCore() {
		type(source, "q('b',_N#1)");
		rule("p(X)->q(X,Y)");
		VueBddAdd add = (VueBddAdd) ui.vueInsertion.vueAdd;
		// Three atoms are queued, r('x') at index 2 is removed, and commenting row 0 drops the
		// counter to 1 before uncommenting brings it back to 2.
		enter(add.vueAjoutAtomeBdd, "p('b')");
		type(add.vueAjoutAtomeBdd, "q('b','e')");
		type(add.vueAjoutAtomeBdd, "r('x')");
		assertEquals("size : 3", add.vueAjoutAtomeBdd.size.getText());
		add.bddDisplay.setSelectedIndex(2);
		add.vueAjoutAtomeBdd.b_remove.doClick();
		add.bddDisplay.setSelectedIndex(0);
		add.vueAjoutAtomeBdd.b_comment.doClick();
		assertEquals("size : 1", add.vueAjoutAtomeBdd.size.getText());
		add.vueAjoutAtomeBdd.b_comment.doClick();
		assertEquals("size : 2", add.vueAjoutAtomeBdd.size.getText());

		ui.vueInsertion.setUp.restricted.setSelected(true);
		// q('b','e') already satisfies the rule for p('b'), so restricted insertion invents no
		// null and the result is just the two queued atoms.
		ui.vueInsertion.setUp.b_insert.doClick();
		assertEquals(list("p('b')", "q('b','e')"), strings(ui.vueInsertion.auxListModel));
		assertEquals(1, ui.bddSource.nbFact());

		((VueBddResAdd) ui.vueInsertion.vueRes).b_accept_with_core.doClick();
		// With the core step, q('b','e') absorbs q('b',_N#1), so the database holds two atoms and
		// the queued insertion list is emptied.
		assertEquals(list("p('b')", "q('b','e')"), strings(ui.bddListModel));
		assertSourceCounters("size : 2");
		assertEquals(0, ui.vueInsertion.addAtomeListModel.size());
	}

	@Test
	public void insertionAcceptWithoutCoreKeepsEveryAtom() {
		type(source, "q('b',_N#1)");
		type(((VueBddAdd) ui.vueInsertion.vueAdd).vueAjoutAtomeBdd, "q('b','e')");
		ui.vueInsertion.setUp.b_insert.doClick();
		// Plain Accept skips the core step, so the null atom stays beside q('b','e').
		ui.vueInsertion.vueRes.b_accept.doClick();
		assertEquals(list("q('b','e')", "q('b',_N#1)"), strings(ui.bddListModel));
	}

	@Test
	public void deletionWithEachVersionThenAccepted() {
		type(source, "p('a')");
		type(source, "q('a')");
		type(source, "r('b')");
		rule("-p(X)->q(X)");
		VueBddDel del = (VueBddDel) ui.vueDelete.vueDel;
		type(del.vueAjoutAtomeBdd, "q('a')");
		// The null atom goes in by Enter at row 1, is commented so the counter drops to 1, then is
		// removed, leaving only q('a') queued.
		enter(del.vueAjoutAtomeBdd, "s(_N#1)");
		assertEquals("size : 2", del.vueAjoutAtomeBdd.size.getText());
		del.bddDisplay.setSelectedIndex(1);
		del.vueAjoutAtomeBdd.b_comment.doClick();
		assertEquals("size : 1", del.vueAjoutAtomeBdd.size.getText());
		del.vueAjoutAtomeBdd.b_remove.doClick();
		assertEquals(1, ui.vueDelete.delAtomeListModel.size());

		// Both versions run on the same database, since bddSource keeps its 3 facts until Accept,
		// and each must leave only r('b').
		for (int version = 0; version < 2; version++) {
			ui.vueDelete.setUp.version.setSelectedIndex(version);
			ui.vueDelete.setUp.b_delete.doClick();
			assertEquals(list("r('b')"), strings(ui.vueDelete.resListModel));
			assertEquals("size : 1", ui.vueDelete.vueRes.size.getText());
			assertEquals(3, ui.bddSource.nbFact());
		}
		// Accepting replaces the initial database with r('b') and updates all four counters.
		ui.vueDelete.vueRes.b_accept.doClick();
		assertEquals(list("r('b')"), strings(ui.bddListModel));
		assertSourceCounters("size : 1");
	}
}
