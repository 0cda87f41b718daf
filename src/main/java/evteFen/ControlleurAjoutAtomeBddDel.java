/*
 * Handles adding an atom to the pending-deletion list of the delete screen. The typed text is
 * stripped of spaces and parsed. The atom is then checked together with the atoms already pending.
 * It is accepted only if the combined set is not linked by nulls. An accepted atom goes into the
 * delete view's set, list and counter. A rejected one raises a warning, and a parse failure shows
 * the atom syntax.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import draraRia.Atome;
import draraRia.Bdd;
import draraRia.SyntaxError;

import garneVik.ChaseUI;
import garneVik.VueBddDel;

public class ControlleurAjoutAtomeBddDel implements ActionListener {


//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    
    VueBddDel vueBddDel;
    ChaseUI mainFrame;
    
    
//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/    
    
    public ControlleurAjoutAtomeBddDel(ChaseUI mf, VueBddDel vbd){
        this.vueBddDel=vbd;
        this.mainFrame=mf;
    }
    
    
//----------------------------------/
//----------------Methode-----------/
//----------------------------------/

    @Override
    public void actionPerformed(ActionEvent e) {
        String atomeString=vueBddDel.getInputText();
        atomeString = atomeString.replaceAll(" ", "");
        try{
            Atome atome = Atome.stringToAtome(atomeString);
        
            // The check runs on a new Bdd holding the pending atoms plus the candidate, so the
            // real pending set is changed only after the check passes.
            Bdd futuresAtomesToDel=new Bdd();
            futuresAtomesToDel.addAll(mainFrame.vueDelete.delAtomeBdd);
            futuresAtomesToDel.add(atome);
            
            // Les atomes a supprimer ne doivent pas etre lies par des nuls
            if(!(futuresAtomesToDel.atomesAreLinkedByNull())){
                mainFrame.vueDelete.delAtomeBdd.add(atome);
                System.out.println("Atome : "+atome+" a ete ajoute");
                mainFrame.vueDelete.addAtomeToJListBddDel(atome);
                System.out.println("Bdd apres ajout "+mainFrame.vueDelete.delAtomeBdd);
                System.out.println("LISTMODEL " +mainFrame.vueDelete.delAtomeListModel);
                // The counter is taken from the set after the add so it matches what is pending.
                mainFrame.vueDelete.vueDel.setCount(mainFrame.vueDelete.delAtomeBdd.nbFact());

                vueBddDel.emptyInputText();
                // The input is cleared and refocused only on success, so rejected text stays in
                // the field for editing.
                vueBddDel.vueAjoutAtomeBdd.inputText.requestFocus();
            }
            
            else{
                JOptionPane.showMessageDialog(vueBddDel,
                "Les Atomes à supprimer ne peuvent pas\n"
                +"être liés par des nuls",
                "ATTENTION",JOptionPane.WARNING_MESSAGE);
            }

        }catch(SyntaxError se){
            JOptionPane.showMessageDialog(vueBddDel,
            "Erreur de syntaxe detectee\n"+
            "Syntaxe d'un atome :\n"+
            "nomPredicat('element').\n"+
            "  ou\n"+
            "nomPredicat('element1','element2').");
        
        }

    }
}
