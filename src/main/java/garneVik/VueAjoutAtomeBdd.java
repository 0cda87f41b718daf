/*
 * Input strip shown under a database list: a text field, Add, (Un)Comment and Remove buttons, and
 * a size label. No listeners are attached here. The field and buttons are visible in the package
 * so that other code can wire actions to them, and displaySize and setCount both rewrite the same
 * label.
 */
package garneVik;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VueAjoutAtomeBdd extends JPanel {
	VueBdd vueBdd;
	public JTextField inputText;
	JButton b_add;
	JButton b_remove;
	JButton b_comment;
	JLabel size;

	VueAjoutAtomeBdd(VueBdd vueBdd) {
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.vueBdd = vueBdd;
		JPanel textPanel = new JPanel();
		textPanel.setLayout(new FlowLayout());
		this.inputText = new JTextField();
		// 33 columns sets the field's preferred width inside the FlowLayout row.
		inputText.setColumns(33);
		textPanel.add(this.inputText);
		this.add(textPanel);

		JPanel boutons = new JPanel();
		boutons.setLayout(new FlowLayout());
		this.b_add = new JButton("Add");
		this.b_add.setBackground(Color.GREEN);
		boutons.add(b_add);
		this.b_comment = new JButton("(Un)Comment");
		this.b_comment.setBackground(Color.ORANGE);
		boutons.add(b_comment);
		this.b_remove = new JButton("Remove");
		this.b_remove.setBackground(Color.RED);
		boutons.add(b_remove);

		this.add(boutons);
		JPanel taille = new JPanel();
		taille.setLayout(new FlowLayout());
		this.size = new JLabel("size : 0");
		taille.add(size);
		this.add(taille);

	}

	/**
	 * Same effect as setCount: both set the label to "size : " followed by the number.
	 */
	void displaySize(int taille) {
		this.size.setText("size : " + taille);
	}

	String getInputText() {
		return this.inputText.getText();
	}

	void emptyTextField() {
		this.inputText.setText("");
	}

	void setCount(int i) {
		this.size.setText("size : " + i);
	}
}
