/*
 * Shows the atoms queued for insertion in a list backed by a model supplied by the caller. An
 * input panel at the bottom sends Enter, Add, Comment and Remove to insertion-specific
 * controllers. Text and count helpers forward to that panel, while the size is read from the
 * insertion view's own Bdd through the main frame.
 */
package garneVik;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;

import draraRia.Atome;
import evteFen.ControlleurAjoutAtomeBddAdd;
import evteFen.ControlleurCommentAtomeBddAdd;
import evteFen.ControlleurSupprimerSelectionBddAdd;

/**
 * The atoms to insert, in the Insertion tab.
 */
public class VueBddAdd extends VueBdd {
	public VueAjoutAtomeBdd vueAjoutAtomeBdd;

	VueBddAdd(String label, ChaseUI mf, DefaultListModel<Atome> dlm) {
		super(label, mf);
		// The model is shared rather than created here, so whatever fills it elsewhere shows in
		// this list directly.
		this.bddDisplay.setModel(dlm);
		this.vueAjoutAtomeBdd = new VueAjoutAtomeBdd(this);
		this.add(vueAjoutAtomeBdd, BorderLayout.SOUTH);
		ControlleurAjoutAtomeBddAdd action = new ControlleurAjoutAtomeBddAdd(mf, this);
		this.vueAjoutAtomeBdd.inputText.addActionListener(action);
		this.vueAjoutAtomeBdd.b_add.addActionListener(action);
		this.vueAjoutAtomeBdd.b_comment.addActionListener(new ControlleurCommentAtomeBddAdd(mf));
		this.vueAjoutAtomeBdd.b_remove.addActionListener(new ControlleurSupprimerSelectionBddAdd(mf));
	}

	public String getInputText() {
		return this.vueAjoutAtomeBdd.getInputText();
	}

	public void emptyInputText() {
		this.vueAjoutAtomeBdd.emptyTextField();
	}

	public void setCount(int i) {
		this.vueAjoutAtomeBdd.setCount(i);
	}

	/**
	 * Counts addAtomeBdd, so commented atoms still listed are not counted.
	 */
	public int getBddSize() {
		return this.mainFrame.vueInsertion.addAtomeBdd.nbFact();
	}
}
