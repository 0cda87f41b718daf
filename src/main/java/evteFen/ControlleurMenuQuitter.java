/*
 * Menu action that ends the program.
 */
package evteFen;

import java.awt.event.ActionEvent;

import garneVik.ChaseUI;

//----------------------------------/
//----------Classe heritee----------/
//----------------------------------/
public class ControlleurMenuQuitter extends ControlleurMenu {

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurMenuQuitter(ChaseUI cui) {
        super(cui);
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        // Stops the JVM at once with status 0; nothing is saved first.
        System.exit(0);
    }
}
