/*
 * Growable object list with append, indexed read and count; it has no removal.
 */
package unnamed;

// Mảng tự tăng kích thước để lưu trữ
// đối tượng bất kỳ
public final class ObjectList {

    private int size = 0;
    private Object[] items;

    public final void add(Object item) {
        if (items == null) {
            items = new Object[5];
        }
        if (size >= items.length) {
            // Grows by five slots at a time, so capacity goes 5, 10, 15 as each add finds the
            // array full.
            Object[] newItems = new Object[items.length + 5];
            System.arraycopy(items, 0, newItems, 0, items.length);
            items = newItems;
        }
        items[size] = item;
        size++;
    }

    public final Object get(int pos) {
        if (items == null) {
            return null;
        }
        if (pos >= size || pos < 0) {
            return null;
        }
        return items[pos];
    }

    public final int count() {
        return size;
    }
}
