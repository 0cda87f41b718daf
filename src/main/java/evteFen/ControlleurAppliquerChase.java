/*
 * Runs the chase for the Chase tab on a new Bdd filled from the initial database, using the rules,
 * the depth spinner value and the restricted checkbox. It then shows the result and its fact
 * count.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import draraRia.Bdd;

import garneVik.ChaseUI;
import garneVik.VueSetUpChase;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAppliquerChase implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;
    VueSetUpChase setUp;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurAppliquerChase(ChaseUI mf, VueSetUpChase vsc) {
        this.mainFrame = mf;
        this.setUp = vsc;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Chases a copy of the initial database; the copy becomes the Chase tab's result.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Bdd copie = new Bdd();
        // update2 runs on copie, not on the Bdd from getBddSource, so the shared database object
        // keeps its own atom set.
        copie.addAll(mainFrame.getBddSource());
        copie.update2(mainFrame.getRegles(), (Integer) setUp.depth.getValue(), setUp.restricted.isSelected());
        // The result is stored first, then the list is rebuilt and counted from it.
        mainFrame.vueChase.resBdd = copie;
        mainFrame.vueChase.populateJList();
        mainFrame.vueChase.vueRes.setCount(copie.nbFact());
    }
}
