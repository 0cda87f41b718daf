/*
 * Builds the Deletion tab's settings row and binds Delete to ControlleurAppliquerDelete. That
 * controller receives this panel, whose public version and depth fields carry the choices.
 */
package garneVik;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import evteFen.ControlleurAppliquerDelete;

/**
 * Settings of the Deletion tab: the version, the depth (cycleCond, 0 = no limit) and the Delete
 * button.
 */
public class VueSetUpDelete extends JPanel {
	public JComboBox<String> version;
	public JSpinner depth;
	JButton b_delete;

	VueSetUpDelete(ChaseUI mf) {
		this.setLayout(new FlowLayout());
		this.add(new JLabel("Version : "));
		// Chabin sits at index 0 and Halfeld at index 1; the UI test selects versions by these
		// indices.
		this.version = new JComboBox<String>(new String[] { "Chabin", "Halfeld" });
		this.add(version);
		this.add(new JLabel("Depth (0 = no limit) : "));
		// Same bounds as the other depth spinners: start 0, minimum 0, step 1.
		this.depth = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		this.add(depth);
		this.b_delete = new JButton("Delete");
		this.add(b_delete);
		b_delete.addActionListener(new ControlleurAppliquerDelete(mf, this));
	}
}
