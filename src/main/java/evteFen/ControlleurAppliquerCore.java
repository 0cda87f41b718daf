/*
 * Computes the core for the Core tab. No rules or options are read: the initial database is copied
 * into a new Bdd and core is called on that copy.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import draraRia.Bdd;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAppliquerCore implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurAppliquerCore(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Applies the core to a copy of the initial database; the copy becomes the Core tab's result.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Bdd copie = new Bdd();
        // core runs on copie, so the Bdd object from getBddSource keeps its atom set.
        copie.addAll(mainFrame.getBddSource());
        copie.core();
        mainFrame.vueCore.resBdd = copie;
        // The count comes from the copy after core, so it gives the size of the result.
        mainFrame.vueCore.populateJList();
        mainFrame.vueCore.vueRes.setCount(copie.nbFact());
    }
}
