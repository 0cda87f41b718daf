/*
 * Source-database list for each tab. It shows the frame's shared atom model with the atom input
 * strip below it, and it counts facts in bddSource, so atoms that are commented or only listed are
 * not counted.
 */
package garneVik;

import java.awt.BorderLayout;

public class VueBddSource extends VueBdd {
	public VueAjoutAtomeBdd vueAjoutAtome;

	VueBddSource(String label, ChaseUI mf) {
		super(label,mf);
		this.bddDisplay.setModel(this.mainFrame.getListModelBddSource());
		this.vueAjoutAtome = new VueAjoutAtomeBddSource(this);
		this.add(vueAjoutAtome, BorderLayout.SOUTH);
	}
	
	public String getInputText() {
		return this.vueAjoutAtome.getInputText();
	}

	public void setCount(int i) {
		this.vueAjoutAtome.setCount(i);
	}
	
	public int getBddSize() {
		return this.mainFrame.getBddSource().nbFact();
	}

}
