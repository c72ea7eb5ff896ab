// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

/**
 * A document whose data is a list of resources.
 */
public class ArrayDocument<T extends Resource> extends Document<T> {

    public T get(int index) {
        return data.get(index);
    }

    public int size() {
        return data.size();
    }
}
