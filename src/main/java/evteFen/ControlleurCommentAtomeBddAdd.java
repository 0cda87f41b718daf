/*
 * Toggles the comment state of the atoms selected in the Insertion tab's list of atoms to insert,
 * then refreshes that list's counter.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurCommentAtomeBddAdd implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurCommentAtomeBddAdd(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        // Indices are read at click time; JList gives an empty array when nothing is selected.
        mainFrame.vueInsertion.commentAtomeFromJListBddAdd(mainFrame.vueInsertion.vueAdd.bddDisplay.getSelectedIndices());
        // The count is taken from addAtomeBdd after the call, so it reflects any change the call
        // made.
        mainFrame.vueInsertion.vueAdd.setCount(mainFrame.vueInsertion.addAtomeBdd.nbFact());
    }
}
