/*
 * Marks an Element as a constant rather than a variable, built from its name and 1.
 */
package draraRia;

class Constant extends Element {


    Constant(String n) {
        super(n, 1);
    }

    @Override
    boolean isVariable()  {
        return false;
    }
    @Override
    boolean isConstant() {
        return true;
    }

}
