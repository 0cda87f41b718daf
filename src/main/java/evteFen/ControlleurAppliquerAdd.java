/*
 * Runs insertion for the Insertion tab. It copies the atoms to insert and calls ajout on the
 * initial database with the rules, the depth and the restricted option. It then shows the atoms
 * collected in a fresh Bdd, with their count.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import draraRia.Bdd;

import garneVik.ChaseUI;
import garneVik.VueSetUpAdd;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAppliquerAdd implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;
    VueSetUpAdd setUp;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurAppliquerAdd(ChaseUI mf, VueSetUpAdd vsa) {
        this.mainFrame = mf;
        this.setUp = vsa;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Lists the atoms that inserting the atoms to insert would add to the initial database. ajout
     * changes the Bdd of atoms it is given, so it gets a copy.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Bdd toAdd = new Bdd();
        toAdd.addAll(mainFrame.vueInsertion.addAtomeBdd);
        Bdd things = new Bdd();
        // depth is read as an Integer from the spinner model. things starts empty and is what the
        // tab shows afterwards.
        mainFrame.getBddSource().ajout(mainFrame.getRegles(), toAdd, (Integer) setUp.depth.getValue(), things, setUp.restricted.isSelected());
        // resBdd is set before populateJList and setCount, which display the new result.
        mainFrame.vueInsertion.resBdd = things;
        mainFrame.vueInsertion.populateJList();
        mainFrame.vueInsertion.vueRes.setCount(things.nbFact());
    }
}
