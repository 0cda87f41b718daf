/*
 * Main window that builds one shared atom list model, one rule list model, a Bdd and a rule list,
 * then four tabs whose views all receive this frame. Each tab's source and rule lists display
 * these same two models, so any change made through the methods here shows in every tab at once.
 * The list models and the bddSource/rules structures are kept separately: the add and remove
 * methods touch only the models, the comment methods change both, and the counters read the
 * structures. The update methods rebind every view to the shared models and refresh the counters.
 */
package garneVik;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import draraRia.Atome;
import draraRia.Bdd;
import draraRia.LinkedListRules;
import draraRia.Rule;

public class ChaseUI extends JFrame {
		public JMenuBar menu;
	public VueChase vueChase;
	public VueCore vueCore;
	public VueInsertion vueInsertion;
	public VueDelete vueDelete;
	public JTabbedPane panneaux;
	public DefaultListModel<Atome> bddListModel;
	public DefaultListModel<Rule> reglesListModel;

	public Bdd bddSource;
	public LinkedListRules rules;

	public ChaseUI() {
		super("Chase - Core - Update");

		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// The menu is built while the models, bddSource and rules are still null, so it receives a
		// frame whose data fields are not yet set.
		this.menu = new Menu(this);
		this.setJMenuBar(this.menu);
		this.bddListModel = new DefaultListModel<>();
		this.reglesListModel = new DefaultListModel<>();
		this.bddSource = new Bdd();
		this.rules = new LinkedListRules();

		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Screen size is divided by 1.1 and 1.25, so a 1920x1080 screen gives a 1745x864 window.
		int width = (int) (dimension.getWidth() / 1.1);
		int height = (int) (dimension.getHeight() / 1.25);
		this.setSize(width, height);
		Container cont = this.getContentPane();
		this.panneaux = new JTabbedPane();
		cont.add(this.panneaux);

		// The views come after the models exist, because each VueBddSource reads
		// getListModelBddSource in its constructor.
		this.vueChase = new VueChase(this);
		this.vueCore = new VueCore(this);
		this.vueInsertion = new VueInsertion(this);
		this.vueDelete = new VueDelete(this);

		this.panneaux.addTab("Chase", null, this.vueChase, "Appliquer le Chase a une Bdd");
		this.panneaux.addTab("Core", null, this.vueCore, "Appliquer le Core a une Bdd");
		this.panneaux.addTab("Insertion", null, this.vueInsertion, "Inserer un ensemble d'elements");
		this.panneaux.addTab("Deletion", null, this.vueDelete, "Supprimer un ensemble d'elements");
		this.setVisible(true);

	}

	/*********************************************************
	 * Getters and Setters
	 ********************************************************************************************************/

	public DefaultListModel<Atome> getListModelBddSource() {
		return this.bddListModel;
	}

	/**
	 * Replaces the list contents with every atom of otherBdd, in the order its map yields keys;
	 * bddSource itself is not changed.
	 */
	public void setListModelBddSource(Bdd otherBdd) {
		this.bddListModel.clear();
		for (String key : otherBdd.getBdd().keySet())
			for (Atome a : otherBdd.getBdd().get(key))
				this.bddListModel.addElement(a);
	}

	public DefaultListModel<Rule> getListModelRegles() {
		return this.reglesListModel;
	}

	/**
	 * Duplicates are skipped using Atome equality, because contains compares with equals.
	 */
	public void addAtomeToJListBddSource(Atome a) {
		if (!this.getListModelBddSource().contains(a))
			this.getListModelBddSource().addElement(a);
	}

	
	/**
	 * Indices are walked from last to first, so with ascending indices each removal leaves the
	 * positions still to be removed unshifted. bddSource is untouched, and the removed atoms are
	 * returned in a new Bdd.
	 */
	public Bdd removeAtomeFromJListBddSource(int[] index) {
		Bdd aux = new Bdd();
		for (int i = index.length -1; i > -1; i=i-1) {
			Atome a = this.bddListModel.getElementAt(index[i]);
			this.bddListModel.remove(index[i]);
			aux.add(a);
		}
		return aux;
	}

	/**
	 * removeElement drops only the first equal entry. Every atom of otherBdd goes into the
	 * returned Bdd, whether or not it was listed.
	 */
	public Bdd removeAtomeFromJListBddSource(Bdd otherBdd) {
		Bdd aux = new Bdd();
		for (String key : otherBdd.getBdd().keySet())
			for (Atome a : otherBdd.getBdd().get(key)) {
				this.bddListModel.removeElement(a);
				aux.add(a);
			}
		return aux;
	}

	public void addRegleToJListReglesModele(Rule r) {
		this.getListModelRegles().addElement(r);
	}

	/**
	 * Same reverse walk as for atoms, so earlier indices stay valid; rules itself is not changed.
	 */
	public LinkedListRules removeRulesFromJListModel(int[] index) {
		LinkedListRules aux = new LinkedListRules();
		for (int i = index.length - 1; i > -1; i = i - 1) {
			Rule a = this.reglesListModel.getElementAt(index[i]);
			this.reglesListModel.remove(index[i]);
			aux.add(a);
		}
		return aux;
	}

	public Bdd getBddSource() {
		return this.bddSource;
	}

	public void setBddSource(Bdd bd) {
		this.bddSource = bd;
	}

	public LinkedListRules getRegles() {
		return this.rules;
	}

	void setRegles(LinkedListRules llr) {
		this.rules = llr;
	}

	/*********************************************************
	 * Changement des Vues
	 ********************************************************************************************************/

	/************* Mise a jour de toute les bases de donnees ***************/
	public void updateAllVueBddSource() {
		// VueBdd Chase
		this.vueChase.vueBdd.bddDisplay.setModel(bddListModel);
		// VueBdd Core
		this.vueCore.vueBddSource.bddDisplay.setModel(bddListModel);
		// VueBdd Insertion
		this.vueInsertion.vueBddSource.bddDisplay.setModel(bddListModel);
		// VueBdd Deletion
		this.vueDelete.vueBddSource.bddDisplay.setModel(bddListModel);
	}

	/**
	 * Every source view reports bddSource.nbFact(), so all four counters show the same value,
	 * which can differ from the list length.
	 */
	public void updateAllCounter() {
		// BddSource Chase
		this.vueChase.vueBdd.setCount(this.vueChase.vueBdd.getBddSize());
		// BddSource Core
		this.vueCore.vueBddSource.setCount(this.vueCore.vueBddSource.getBddSize());
		// BddSource Ins
		this.vueInsertion.vueBddSource.setCount(this.vueInsertion.vueBddSource.getBddSize());
		// BddSource Del
		this.vueDelete.vueBddSource.setCount(this.vueDelete.vueBddSource.getBddSize());

	}

	/************* Mise a jour de toute les regles ***************/
	public void updateAllVueRegles() {
		// VueRegles Chase
		this.vueChase.vueRegles.ruleDisplay.setModel(reglesListModel);
		// VueRegles Insertion
		this.vueInsertion.vueRegles.ruleDisplay.setModel(reglesListModel);
		// VueRegles Deletion
		this.vueDelete.vueRegles.ruleDisplay.setModel(reglesListModel);
	}

	/**
	 * The count comes from rules, not the list model, so commented rules that stay listed are not
	 * counted.
	 */
	public void updateAllRuleCounter() {
		// VueRegles Chase
		this.vueChase.vueRegles.setCount(this.rules.size());
		// VueRegles Insertion
		this.vueInsertion.vueRegles.setCount(this.rules.size());
		// VueRegles Deletion
		this.vueDelete.vueRegles.setCount(this.rules.size());

	}

	/**
	 * Appends without the duplicate check that addAtomeToJListBddSource applies.
	 */
	public void addAllAtomeToJList(Bdd db) {
		for (String key : db.getBdd().keySet())
			for (Atome a : db.getBdd().get(key))
				this.bddListModel.addElement(a);
	}

	public void addAllRulesToJList(LinkedListRules llr) {
		for (Rule r : llr) {
			this.reglesListModel.addElement(r);
		}
	}

	/**
	 * A leading % marks an atom as commented, e.g. p(a) becomes %p(a) and back. bddSource is
	 * updated while the atom has its plain name in both directions, and setElementAt on the same
	 * object makes the list repaint the new name.
	 */
	public void commentAtomeFromJListBddSource(int[] index) {
		for (int i = index.length - 1; i > -1; i = i - 1) {
			Atome a = this.bddListModel.getElementAt(index[i]);
			if (!a.getName().startsWith("%")) {
				bddSource.remove(a);
				a.setName("%" + a.getName());
				bddListModel.setElementAt(a, index[i]);
			} else {
				a.setName(a.getName().substring(1));
				bddSource.add(a);
				bddListModel.setElementAt(a, index[i]);
			}
		}
	}
	
	/**
	 * Rules are tested with contains, so a % anywhere in the head names counts. Uncommenting
	 * strips every %, e.g. %q becomes q.
	 */
	public void commentRuleFromJListBddSource(int[] index) {
		for (int i = index.length - 1; i > -1; i = i - 1) {
			Rule r = this.reglesListModel.getElementAt(index[i]);
			if (!r.getHeadNames().contains("%")) {
				rules.remove(r);
				r.setHeadNames("%" + r.getHeadNames());
				reglesListModel.setElementAt(r, index[i]);
			} else {
				r.setHeadNames(r.getHeadNames().replace("%", ""));
				rules.add(r);
				reglesListModel.setElementAt(r, index[i]);
			}
		}
	}
	
	/**
	 * Resets the result list and Bdd of the insertion, chase and core tabs, not deletion, and sets
	 * each counter from the new Bdd.
	 */
	public void clearAllVueRes() {
		this.vueInsertion.auxListModel.clear();
		this.vueChase.auxListModel.clear();
		this.vueCore.auxListModel.clear();
		this.vueInsertion.resBdd = new Bdd();
		this.vueChase.resBdd = new Bdd();
		this.vueCore.resBdd = new Bdd();
		this.vueInsertion.vueRes.setCount(this.vueInsertion.resBdd.nbFact());
		this.vueChase.vueRes.setCount(this.vueChase.resBdd.nbFact());
		this.vueCore.vueRes.setCount(this.vueCore.resBdd.nbFact());
	}
	
	/**
	 * Empties the insertion tab's list and Bdd of atoms to add and refreshes its counter.
	 */
	public void clearAllVueAnnexes() {
		this.vueInsertion.addAtomeListModel.clear();
		
		this.vueInsertion.addAtomeBdd = new Bdd();
		
		this.vueInsertion.vueAdd.setCount(this.vueInsertion.addAtomeBdd.nbFact());
	}
	
}
