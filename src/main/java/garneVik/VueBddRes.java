/*
 * Result list panel whose list shows a model supplied by the caller, with a bottom row holding an
 * Accept button that has no listener yet and a size label.
 */
package garneVik;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import draraRia.Atome;

/**
 * Base for the result panels: the result list, an Accept button and the size label. Subclasses
 * attach the Accept controller.
 */
public class VueBddRes extends VueBdd {
	JPanel buttonFlow;
	JButton b_accept;
	JLabel size;

	VueBddRes(String label, ChaseUI mf, DefaultListModel<Atome> dlm) {
		super(label, mf);
		this.bddDisplay.setModel(dlm);
		this.buttonFlow = new JPanel();
		this.buttonFlow.setLayout(new FlowLayout());
		this.b_accept = new JButton("Accept");
		this.buttonFlow.add(b_accept);
		// The label starts at size : 0, and setCount rewrites it in the same format, which the UI
		// tests compare exactly.
		this.size = new JLabel("size : 0");
		this.buttonFlow.add(size);
		this.add(buttonFlow, BorderLayout.SOUTH);
	}

	public void setCount(int i) {
		this.size.setText("size : " + i);
	}

	/**
	 * Counts the rows of the displayed list.
	 */
	public int getBddSize() {
		// Counts rows of the shared model, so it follows whatever the model currently holds.
		return this.bddDisplay.getModel().getSize();
	}
}
