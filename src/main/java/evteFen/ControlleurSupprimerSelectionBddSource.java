/*
 * Removes the atoms selected in the initial database view from the shared list and from the
 * database, then refreshes every counter.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.VueBddSource;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurSupprimerSelectionBddSource implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    VueBddSource vbs;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurSupprimerSelectionBddSource(VueBddSource vueBddSource) {
        this.vbs = vueBddSource;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Takes the selected atoms out of the shared list and out of bddSource.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The list removal runs first and returns what removeAll then takes out of the Bdd from
        // getBddSource; the indices are read before anything is removed.
        vbs.mainFrame.getBddSource().removeAll(vbs.mainFrame.removeAtomeFromJListBddSource(vbs.bddDisplay.getSelectedIndices()));
        // Every counter is refreshed because the list is shared.
        vbs.mainFrame.updateAllCounter();
    }
}
