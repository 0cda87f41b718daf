/*
 * Menu action that loads a facts file into the initial database. It parses the file into a
 * separate Bdd and applies putStartNullValue to it. It then replaces the shared database's content
 * and refreshes the list, the counters and the result views.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;

import draraRia.Bdd;
import draraRia.SyntaxError;

import garneVik.ChaseUI;

//----------------------------------/
//----------Classe heritee----------/
//----------------------------------/
public class ControlleurMenuOuvrirBdd extends ControlleurMenu {

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurMenuOuvrirBdd(ChaseUI cui) {
        super(cui);
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Replaces the initial database with a facts file. A file that cannot be read changes
     * nothing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String path = choisirFichier(false);
        if (path != null) {
            try {
                // Parsing and putStartNullValue both act on lue before the shared Bdd is touched,
                // so an exception here leaves the shared Bdd as it was.
                Bdd lue = Bdd.initFromFile(path);
                lue.putStartNullValue();
                // The shared Bdd is emptied and refilled in place rather than replaced, so
                // everything reaching it through getBddSource sees the new facts.
                mainFrame.getBddSource().getBdd().clear();
                mainFrame.getBddSource().addAll(lue);
                mainFrame.setListModelBddSource(mainFrame.getBddSource());
                mainFrame.updateAllCounter();
                // Results computed from the previous database are cleared.
                mainFrame.clearAllVueRes();
            } catch (SyntaxError | IOException ex) {
                JOptionPane.showMessageDialog(mainFrame, "Lecture impossible :\n" + ex.getMessage());
            }
        }
    }
}
