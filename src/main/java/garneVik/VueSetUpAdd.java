/*
 * Builds the Insertion tab's settings row left to right and binds Insert to
 * ControlleurAppliquerAdd. That controller receives this panel, whose public depth and restricted
 * fields expose the chosen settings.
 */
package garneVik;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import evteFen.ControlleurAppliquerAdd;

/**
 * Settings of the Insertion tab: the depth (0 = no limit), Restricted, and the Insert button.
 */
public class VueSetUpAdd extends JPanel {
	public JSpinner depth;
	public JCheckBox restricted;
	JButton b_insert;

	VueSetUpAdd(ChaseUI mf) {
		this.setLayout(new FlowLayout());
		this.add(new JLabel("Depth (0 = no limit) : "));
		// The spinner starts at 0, cannot go below 0 and steps by 1 up to Integer.MAX_VALUE.
		this.depth = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		this.add(depth);
		this.restricted = new JCheckBox("Restricted");
		this.add(restricted);
		this.b_insert = new JButton("Insert");
		this.add(b_insert);
		b_insert.addActionListener(new ControlleurAppliquerAdd(mf, this));
	}
}
