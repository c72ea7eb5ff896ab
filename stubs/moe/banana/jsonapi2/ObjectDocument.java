// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

/**
 * A document whose data is one resource.
 */
public class ObjectDocument<T extends Resource> extends Document<T> {

    public T get() {
        return data.isEmpty() ? null : data.get(0);
    }

    public void set(T resource) {
        data.clear();
        add(resource);
    }
}
