/*
 * Removes the atoms selected in the Deletion tab's list of atoms to delete from both that list and
 * delAtomeBdd, then refreshes the count.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurSupprimerSelectionBddDel implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurSupprimerSelectionBddDel(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Takes the selected atoms out of the list and out of delAtomeBdd.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The list removal runs first, as the argument, and returns what removeAll then takes out
        // of delAtomeBdd; the indices are read before anything is removed.
        mainFrame.vueDelete.delAtomeBdd.removeAll(mainFrame.vueDelete.removeAtomeFromJListBddDel(mainFrame.vueDelete.vueDel.bddDisplay.getSelectedIndices()));
        // Counted after the removal, so it gives the new size.
        mainFrame.vueDelete.vueDel.setCount(mainFrame.vueDelete.delAtomeBdd.nbFact());
    }
}
