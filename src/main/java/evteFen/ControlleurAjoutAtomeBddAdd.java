/*
 * Handles the add-atom action of the insertion screen. It reads the typed text, strips its spaces,
 * parses it with Atome.stringToAtome, then adds the atom to the insertion view's atom set and list
 * and refreshes that view's counter. If parsing fails, a dialog shows the expected atom syntax,
 * and nothing is added because the exception is thrown before the add.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import draraRia.Atome;
import draraRia.SyntaxError;

import garneVik.ChaseUI;
import garneVik.VueBddAdd;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAjoutAtomeBddAdd implements ActionListener {


//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    
    VueBddAdd vueBddAdd;
    ChaseUI mainFrame;
    
    
//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/    
    
    public ControlleurAjoutAtomeBddAdd(ChaseUI mf, VueBddAdd vba){
        this.vueBddAdd=vba;
        this.mainFrame=mf;
    }
    
    
//----------------------------------/
//----------------Methode-----------/
//----------------------------------/

    @Override
    public void actionPerformed(ActionEvent e){
        String atomeString=vueBddAdd.getInputText();
        // Every space is removed, including spaces inside quoted elements, so "p( 'a b' )" becomes
        // "p('ab')" before parsing.
        atomeString = atomeString.replaceAll(" ", "");
        try{
            Atome atome = Atome.stringToAtome(atomeString);
        
            mainFrame.vueInsertion.addAtomeBdd.add(atome);
            System.out.println("Atome : "+atome+" a ete ajoute");
            mainFrame.vueInsertion.addAtomeToJListBddAdd(atome);
            System.out.println("Bdd apres ajout "+mainFrame.vueInsertion.addAtomeBdd);
            System.out.println("LISTMODEL " +mainFrame.vueInsertion.addAtomeListModel);
            // The counter is read back from nbFact after the add, so it shows the set's contents.
            mainFrame.vueInsertion.vueAdd.setCount(mainFrame.vueInsertion.addAtomeBdd.nbFact());
            vueBddAdd.emptyInputText();
            // Focus goes back to the cleared field so the next atom can be typed at once.
            vueBddAdd.vueAjoutAtomeBdd.inputText.requestFocus();

        }catch(SyntaxError se){
            JOptionPane.showMessageDialog(vueBddAdd,
            "Erreur de syntaxe detectee\n"+
            "Syntaxe d'un atome :\n"+
            "nomPredicat('element').\n"+
            "  ou\n"+
            "nomPredicat('element1','element2').");
        
        }

    }
}
