/*
 * Specialises the generic atom input panel for the initial database, wiring its text field and
 * buttons to controllers that all receive the same VueBddSource.
 */
package garneVik;

import evteFen.ControlleurAjoutAtomeBddSource;
import evteFen.ControlleurCommentAtomeBddSource;
import evteFen.ControlleurSupprimerSelectionBddSource;

/**
 * Input panel of the initial database, with its controllers.
 */
public class VueAjoutAtomeBddSource extends VueAjoutAtomeBdd {

	VueAjoutAtomeBddSource(VueBddSource vueBddSource) {
		// The super call comes first so that the inherited inputText and buttons exist before
		// listeners are attached to them.
		super(vueBddSource);
		// The Enter key and the Add button share one controller.
		ControlleurAjoutAtomeBddSource action = new ControlleurAjoutAtomeBddSource(vueBddSource);
		this.inputText.addActionListener(action);
		this.b_add.addActionListener(action);
		this.b_comment.addActionListener(new ControlleurCommentAtomeBddSource(vueBddSource));
		this.b_remove.addActionListener(new ControlleurSupprimerSelectionBddSource(vueBddSource));
	}
}
