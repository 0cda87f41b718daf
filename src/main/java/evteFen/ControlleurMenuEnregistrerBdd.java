/*
 * Menu action that writes the initial database to a file chosen with choisirFichier(true), using
 * saveNewDb.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;

import garneVik.ChaseUI;

//----------------------------------/
//----------Classe heritee----------/
//----------------------------------/
public class ControlleurMenuEnregistrerBdd extends ControlleurMenu {

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurMenuEnregistrerBdd(ChaseUI cui) {
        super(cui);
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        String path = choisirFichier(true);
        // A null path skips the save entirely.
        if (path != null) {
            try {
                mainFrame.getBddSource().saveNewDb(path);
            } catch (IOException ex) {
                // A failed write only shows the exception message; nothing else is done.
                JOptionPane.showMessageDialog(mainFrame, "Sauvegarde impossible :\n" + ex.getMessage());
            }
        }
    }
}
