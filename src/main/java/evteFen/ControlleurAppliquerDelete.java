/*
 * Runs deletion for the Deletion tab. It copies the atoms to delete and reads the depth and the
 * selected version. It then calls the matching deletion method on the initial database with the
 * rules, and shows the Bdd res that the call fills, with its count.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import draraRia.Bdd;

import garneVik.ChaseUI;
import garneVik.VueSetUpDelete;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAppliquerDelete implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;
    VueSetUpDelete setUp;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurAppliquerDelete(ChaseUI mf, VueSetUpDelete vsd) {
        this.mainFrame = mf;
        this.setUp = vsd;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Deletes the atoms to delete from the initial database with the chosen version; the database
     * after deletion becomes the Deletion tab's result. The version changes the Bdd of atoms it is
     * given, so it gets a copy.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Bdd toDel = new Bdd();
        toDel.addAll(mainFrame.vueDelete.delAtomeBdd);
        Bdd res = new Bdd();
        // The depth spinner value is passed to either version as cycleCond.
        int cycleCond = (Integer) setUp.depth.getValue();
        // Index 0 is Chabin, 1 Halfeld.
        if (setUp.version.getSelectedIndex() == 0) {
            // Both versions get the same arguments, including the final true.
            mainFrame.getBddSource().suppressionVersionChabin(mainFrame.getRegles(), toDel, res, cycleCond, true);
        } else {
            mainFrame.getBddSource().suppressionVersionHalfeld(mainFrame.getRegles(), toDel, res, cycleCond, true);
        }
        mainFrame.vueDelete.resBdd = res;
        mainFrame.vueDelete.populateJList();
        mainFrame.vueDelete.vueRes.setCount(res.nbFact());
    }
}
