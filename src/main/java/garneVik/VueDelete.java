/*
 * Deletion tab: the source list and the rules sit beside a column in which the atoms to delete are
 * stacked over the result. Atoms to delete are kept both in delAtomeBdd and in delAtomeListModel.
 * The add and remove methods change only the list, addAllAtomeToJListBddDel copies the Bdd into
 * the list, and only the comment toggle changes both. populateJList copies resBdd into
 * resListModel.
 */
package garneVik;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import draraRia.Atome;
import draraRia.Bdd;

public class VueDelete extends JPanel {

	VueBddSource vueBddSource;
	VueRegles vueRegles;
	public VueBdd vueDel;
	public VueBddRes vueRes;
	VueSetUpDelete setUp;
	ChaseUI mainFrame;
	public DefaultListModel<Atome> resListModel;
	public DefaultListModel<Atome> delAtomeListModel;
	VueStat vueStat;

	public Bdd resBdd;
	public Bdd delAtomeBdd;
	
	VueDelete(ChaseUI mf) {
		this.setLayout(new BorderLayout());
		this.mainFrame = mf;
		this.setUp = new VueSetUpDelete(mf);
		this.vueBddSource = new VueBddSource("Initial database : ", this.mainFrame);
		this.vueRegles = new VueRegles("Constraints : ", this.mainFrame);
		this.resListModel = new DefaultListModel<Atome>();
		this.delAtomeListModel = new DefaultListModel<Atome>();
		this.vueDel = new VueBddDel("Atom(s) to delete : ", this.mainFrame, this.delAtomeListModel);
		
		
		this.vueRes = new VueBddResDel("Database after deletion : ", this.mainFrame,this.resListModel,this);
		
		this.vueStat = new VueStat();

		this.resBdd = new Bdd();
		this.delAtomeBdd = new Bdd();
		
		JPanel centre = new JPanel();
		centre.setLayout(new GridLayout(1, 3));

		JPanel centreDroit = new JPanel();
		centreDroit.setLayout(new GridLayout(2,1));
		centreDroit.add(vueDel);
		centreDroit.add(vueRes);		
		centre.add(vueBddSource);
		centre.add(vueRegles);
		centre.add(centreDroit);
		
		
		this.add(setUp, BorderLayout.NORTH);
		this.add(centre, BorderLayout.CENTER);
		this.add(vueStat, BorderLayout.SOUTH);
	}
	
	/**
	 * Null atoms and atoms equal to a listed one are skipped.
	 */
	public void addAtomeToJListBddDel(Atome a) {
		if (a!=null && !this.delAtomeListModel.contains(a))
			this.delAtomeListModel.addElement(a);
	}
	
	/**
	 * Appends every atom of delAtomeBdd without a duplicate check, so calling it on a non-empty
	 * list repeats entries.
	 */
	public void addAllAtomeToJListBddDel() {
		for (String key: this.delAtomeBdd.getBdd().keySet())
			for(Atome a : this.delAtomeBdd.getBdd().get(key))
				this.delAtomeListModel.addElement(a);
	}
	
	/**
	 * Walks indices from last to first so that ascending indices stay valid while removing.
	 * delAtomeBdd is not changed, and the removed atoms are returned in a new Bdd.
	 */
	public Bdd removeAtomeFromJListBddDel(int[] index) {
		Bdd aux = new Bdd();
		for (int i = index.length -1; i > -1; i=i-1) {
			Atome a = this.delAtomeListModel.getElementAt(index[i]);
			this.delAtomeListModel.remove(index[i]);
			aux.add(a);
		}
		return aux;
	}
	
	/**
	 * Clears before copying, so calling it again after resBdd changes replaces the rows instead of
	 * adding to them.
	 */
	public void populateJList() {
		this.resListModel.clear();
		for(String k : resBdd.getBdd().keySet())
			for (Atome a : resBdd.getBdd().get(k)) {
				this.resListModel.addElement(a);
			}
	}
	
	/**
	 * Same % toggle as the source list: delAtomeBdd is updated while the atom has its plain name,
	 * e.g. p(a) to %p(a), and setElementAt repaints the row.
	 */
	public void commentAtomeFromJListBddDel(int[] index) {
		for (int i = index.length - 1; i > -1; i = i - 1) {
			Atome a = this.delAtomeListModel.getElementAt(index[i]);
			if (!a.getName().startsWith("%")) {
				this.delAtomeBdd.remove(a);
				a.setName("%" + a.getName());
				this.delAtomeListModel.setElementAt(a, index[i]);
			} else {
				a.setName(a.getName().substring(1));
				this.delAtomeBdd.add(a);
				this.delAtomeListModel.setElementAt(a, index[i]);
			}
		}
	}
}
