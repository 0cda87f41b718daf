/*
 * Checked exception for text that cannot be parsed, as thrown by Atome.stringToAtome.
 */
package draraRia;

public class SyntaxError extends Exception {
    SyntaxError() {
        super();
    }

    SyntaxError(String e) {
        super(e);
    }
}
