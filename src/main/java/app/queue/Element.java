/*
 * Immutable pair of a record's file offset and payload length; EMPTY, at offset zero, stands for
 * no record.
 */
package app.queue;

public final class Element {
    public static final Element EMPTY = new Element(0, 0);
    public final int position;
    public final int length;

    public Element(int position, int length) {
        this.position = position;
        this.length = length;
    }
}
