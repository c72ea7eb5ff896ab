// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A JSON:API document: its primary data and the resources it includes.
 */
public abstract class Document<T extends Resource> {

    final List<T> data = new ArrayList<>();
    final List<Resource> included = new ArrayList<>();

    void add(T resource) {
        data.add(resource);
        resource.setDocument(this);
    }

    void include(Resource resource) {
        included.add(resource);
        resource.setDocument(this);
    }

    /** The resource of that type and id among the data and the included ones, or null. */
    public Resource find(String type, String id) {
        for (List<? extends Resource> resources : Arrays.asList(data, included)) {
            for (Resource resource : resources) {
                if (resource.getType().equals(type) && resource.getId() != null && resource.getId().equals(id)) {
                    return resource;
                }
            }
        }
        return null;
    }
}
