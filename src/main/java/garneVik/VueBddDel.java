/*
 * Shows the atoms queued for deletion in a list backed by a model supplied by the caller. An input
 * panel at the bottom sends Enter, Add, Comment and Remove to deletion-specific controllers. Text
 * and count helpers forward to that panel, and the size comes from the deletion view's Bdd,
 * reached through the main frame.
 */
package garneVik;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;

import draraRia.Atome;
import evteFen.ControlleurAjoutAtomeBddDel;
import evteFen.ControlleurCommentAtomeBddDel;
import evteFen.ControlleurSupprimerSelectionBddDel;

/**
 * The atoms to delete, in the Deletion tab.
 */
public class VueBddDel extends VueBdd {
	public VueAjoutAtomeBdd vueAjoutAtomeBdd;

	VueBddDel(String label, ChaseUI mf, DefaultListModel<Atome> dlm) {
		super(label, mf);
		this.bddDisplay.setModel(dlm);
		this.vueAjoutAtomeBdd = new VueAjoutAtomeBdd(this);
		this.add(vueAjoutAtomeBdd, BorderLayout.SOUTH);
		// One controller instance serves both Enter in the text field and the Add button, so both
		// paths add atoms in the same way.
		ControlleurAjoutAtomeBddDel action = new ControlleurAjoutAtomeBddDel(mf, this);
		this.vueAjoutAtomeBdd.inputText.addActionListener(action);
		this.vueAjoutAtomeBdd.b_add.addActionListener(action);
		this.vueAjoutAtomeBdd.b_comment.addActionListener(new ControlleurCommentAtomeBddDel(mf));
		this.vueAjoutAtomeBdd.b_remove.addActionListener(new ControlleurSupprimerSelectionBddDel(mf));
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
	 * Counts delAtomeBdd, so commented atoms still listed are not counted.
	 */
	public int getBddSize() {
		return this.mainFrame.vueDelete.delAtomeBdd.nbFact();
	}
}
