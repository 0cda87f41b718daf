/*
 * Toggles the comment state of the atoms selected in the initial database view through the main
 * frame, then refreshes every counter.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.VueBddSource;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurCommentAtomeBddSource implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    VueBddSource vbs;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurCommentAtomeBddSource(VueBddSource vueBddSource) {
        this.vbs = vueBddSource;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * (Un)comments the atoms selected in this view's list, which every tab shares.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The indices come from this view's own bddDisplay; JList gives an empty array when
        // nothing is selected.
        vbs.mainFrame.commentAtomeFromJListBddSource(vbs.bddDisplay.getSelectedIndices());
        // Every counter is refreshed, not just this view's, because the change lands in the shared
        // list.
        vbs.mainFrame.updateAllCounter();
    }
}
