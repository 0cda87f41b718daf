/*
 * Input strip for the rules list that wires its own controllers, each built with the owning
 * VueRegles. One add controller serves both the text field and the Add button, while (Un)Comment
 * and Remove each get a separate controller.
 */
package garneVik;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import evteFen.ControlleurAjoutAtomeRegles;
import evteFen.ControlleurCommentAtomeRegles;
import evteFen.ControlleurSupprimerSelectionRegle;

public class VueAjoutAtomeRegles extends JPanel {
	VueRegles vueRegles;
	public JTextField inputText;
	JButton b_add;
	JButton b_remove;
	JButton b_comment;
	JLabel size;

	VueAjoutAtomeRegles(VueRegles vueRegles) {
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.vueRegles = vueRegles;
		JPanel textPanel = new JPanel();
		textPanel.setLayout(new FlowLayout());
		ControlleurAjoutAtomeRegles action = new ControlleurAjoutAtomeRegles(this.vueRegles);
		this.inputText = new JTextField();
		inputText.setColumns(33);
		textPanel.add(this.inputText);
		this.add(textPanel);
		// A JTextField fires its action listeners on Enter, so pressing Enter adds a rule just as
		// the Add button does.
		inputText.addActionListener(action);

		JPanel boutons = new JPanel();
		boutons.setLayout(new FlowLayout());
		this.b_add = new JButton("Add");
		this.b_add.setBackground(Color.GREEN);
		
		boutons.add(b_add);
		b_add.addActionListener(action);
		this.b_comment = new JButton("(Un)Comment");
		this.b_comment.setBackground(Color.ORANGE);
		boutons.add(b_comment);
		b_comment.addActionListener(new ControlleurCommentAtomeRegles(this.vueRegles));
		this.b_remove = new JButton("Remove");
		this.b_remove.setBackground(Color.RED);
		boutons.add(b_remove);
		b_remove.addActionListener(new ControlleurSupprimerSelectionRegle(this.vueRegles));

		this.add(boutons);
		JPanel taille = new JPanel();
		taille.setLayout(new FlowLayout());
		this.size = new JLabel("size : 0");
		taille.add(size);
		this.add(taille);

	}

	/**
	 * This one-argument overload only rewrites the label text; it is separate from Component's
	 * two-argument setSize, which resizes the panel.
	 */
	void setSize(int taille) {
		this.size.setText("size : " + taille);
	}

	/**
	 * Returns the raw field text; this class does not clear the field.
	 */
	String getInputText() {
		return this.inputText.getText();
	}

}
