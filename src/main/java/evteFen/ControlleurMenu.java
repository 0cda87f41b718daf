package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import garneVik.ChaseUI;

//----------------------------------/
//----------Classe abstraite--------/
//----------------------------------/

public abstract class ControlleurMenu implements ActionListener {


//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/

    ChaseUI mainFrame;


//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/

    ControlleurMenu(ChaseUI cui) {
        // Subclasses reach the main window through this field. The constructor is package-private,
        // so only controllers in this package can extend it.
        this.mainFrame = cui;
    }


//----------------------------------/
//----------------Methode-----------/
//----------------------------------/

    @Override
    public abstract void actionPerformed(ActionEvent e);

    /**
     * Asks for a file to open, or to save with sauver; returns its path, or null when cancelled.
     */
    String choisirFichier(boolean sauver) {
        JFileChooser fc = new JFileChooser(".");
        int rep = sauver ? fc.showSaveDialog(mainFrame) : fc.showOpenDialog(mainFrame);
        return rep == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile().getPath() : null;
    }


}
