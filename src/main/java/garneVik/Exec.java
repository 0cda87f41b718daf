/*
 * Program entry point: creating ChaseUI builds and shows the whole window.
 */
package garneVik;

public class Exec {

	public static void main(String[] args) {

		new ChaseUI();
	}
}
