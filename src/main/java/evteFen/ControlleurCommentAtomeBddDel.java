/*
 * Toggles the comment state of the atoms selected in the Deletion tab's list of atoms to delete,
 * then refreshes that list's counter.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurCommentAtomeBddDel implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurCommentAtomeBddDel(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        // Indices are read at click time; JList gives an empty array when nothing is selected.
        mainFrame.vueDelete.commentAtomeFromJListBddDel(mainFrame.vueDelete.vueDel.bddDisplay.getSelectedIndices());
        // The count is taken from delAtomeBdd after the call, so it reflects any change the call
        // made.
        mainFrame.vueDelete.vueDel.setCount(mainFrame.vueDelete.delAtomeBdd.nbFact());
    }
}
