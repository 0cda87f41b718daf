/*
 * Removes the atoms selected in the Insertion tab's list of atoms to insert from both that list
 * and addAtomeBdd, then refreshes the count.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurSupprimerSelectionBddAdd implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurSupprimerSelectionBddAdd(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Takes the selected atoms out of the list and out of addAtomeBdd.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The list removal runs first, as the argument, and returns what removeAll then takes out
        // of addAtomeBdd; the indices are read before anything is removed.
        mainFrame.vueInsertion.addAtomeBdd.removeAll(mainFrame.vueInsertion.removeAtomeFromJListBddAdd(mainFrame.vueInsertion.vueAdd.bddDisplay.getSelectedIndices()));
        // Counted after the removal, so it gives the new size.
        mainFrame.vueInsertion.vueAdd.setCount(mainFrame.vueInsertion.addAtomeBdd.nbFact());
    }
}
