/*
 * Builds the atom-insertion screen: a setup bar on top, a stats panel at the bottom, and three
 * columns in the centre holding the source database, the constraints, and a stacked pair of the
 * atoms-to-insert list and the resulting atoms list. Each of the two list models is paired with a
 * Bdd. addAtomeListModel shows the atoms in addAtomeBdd, and auxListModel is refilled from resBdd
 * by populateJList. An atom is commented out by prefixing its name with "%", which takes it out of
 * addAtomeBdd while it stays visible in the list.
 */
package garneVik;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import draraRia.Atome;
import draraRia.Bdd;

/**
* Vue secondaire ajout d'atome à une base de données.
*/

public class VueInsertion extends JPanel {

    public VueBdd vueBddSource;
    public VueRegles vueRegles;
    public VueBdd vueAdd;
    public VueBddRes vueRes;
    public VueStat vueStat;
    public VueSetUpAdd setUp;
    ChaseUI mainFrame;
    
    public DefaultListModel<Atome> auxListModel, addAtomeListModel;
    public Bdd resBdd;
    public Bdd addAtomeBdd;

    VueInsertion(ChaseUI mf) {

        setLayout(new BorderLayout());

        mainFrame = mf;

        setUp = new VueSetUpAdd(mf);

        vueBddSource = new VueBddSource("Initial database : ", mf);  
        vueRegles = new VueRegles("Constraints : ", mf);

        auxListModel = new DefaultListModel<Atome>();
        addAtomeListModel = new DefaultListModel<Atome>();
        
        vueAdd = new VueBddAdd("Atom(s) to insert : ", mf, addAtomeListModel); 
        vueRes = new VueBddResAdd("Atom(s) that will be inserted : ", mf, auxListModel, this);
        vueStat = new VueStat();
        
        
        resBdd = new Bdd();
        addAtomeBdd = new Bdd();

        JPanel centre = new JPanel();
        centre.setLayout( new GridLayout(1, 3) ); 

        JPanel centreDroit = new JPanel();
        centreDroit.setLayout( new GridLayout(2, 1) );
        
        centreDroit.add(vueAdd);
        centreDroit.add(vueRes);
      
        centre.add(vueBddSource); 
        centre.add(vueRegles); 
        centre.add(centreDroit);

        add(setUp, BorderLayout.NORTH);
        add(centre, BorderLayout.CENTER);
        add(vueStat, BorderLayout.SOUTH);
        
    }

    public void addAtomeToJListBddAdd(Atome a) {
        // Skips null and atoms the list already holds, as judged by equals; the atom is shown but
        // not added to addAtomeBdd here.
        if ((a != null) && (!addAtomeListModel.contains(a))) {
            addAtomeListModel.addElement(a);
        }
    }
    
    public void addAllAtomeToJListBddAdd() {
        // The model is not cleared first, so entries already shown stay and repeated calls append
        // the same atoms again.
        for (String key : addAtomeBdd.getBdd().keySet()) {
            for (Atome a : addAtomeBdd.getBdd().get(key)) {
                addAtomeListModel.addElement(a);
            }
        }
    }
    
    public Bdd removeAtomeFromJListBddAdd(int[] index) {
        Bdd aux = new Bdd();
        // Walks the indices from last to first so that each removal leaves the positions still to
        // visit unchanged; with ascending indices {1, 3}, row 3 goes first, then row 1. The
        // removed atoms are returned in a new Bdd, and addAtomeBdd is left untouched.
        for (int i=index.length-1; i>-1; i--) {
            Atome a = addAtomeListModel.getElementAt(index[i]);
            addAtomeListModel.remove(index[i]);
            aux.add(a);
        }
        return aux;
    }

    public void populateJList() {
        // Clearing first makes the list mirror only the current resBdd.
        auxListModel.clear();
        for (String k : resBdd.getBdd().keySet()) {
            for (Atome a : resBdd.getBdd().get(k)) {
                auxListModel.addElement(a);
            }
        }
    }
    
    public void commentAtomeFromJListBddAdd(int[] index) {
        for (int i=index.length-1; i>-1; i--){
            Atome a = addAtomeListModel.getElementAt(index[i]);
            // A name "p" becomes "%p" and the atom leaves addAtomeBdd, while "%p" becomes "p" and
            // the atom rejoins it. Removal comes before renaming and adding comes after it, so
            // addAtomeBdd handles the atom under its uncommented name both times. setElementAt
            // stores the same object again so the list refreshes its row.
            if (!(a.getName().startsWith("%"))) {
                addAtomeBdd.remove(a);
                a.setName("%"+ a.getName());
                addAtomeListModel.setElementAt(a, index[i]);
            }
            else {
                a.setName(a.getName().substring(1));
                addAtomeBdd.add(a);
                addAtomeListModel.setElementAt(a, index[i]);
            }
        }
    } 

    
}
