// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

/**
 * A relationship: the type and id of each resource it names.
 */
public class HasMany<T extends Resource> {

    final List<String[]> linkage = new ArrayList<>();

    /** The named resources that the document holds. */
    @SuppressWarnings("unchecked")
    public List<T> get(Document<?> document) {
        List<T> resources = new ArrayList<>();
        for (String[] identifier : linkage) {
            Resource resource = document.find(identifier[0], identifier[1]);
            if (resource != null) {
                resources.add((T) resource);
            }
        }
        return resources;
    }
}
