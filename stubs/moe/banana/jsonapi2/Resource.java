// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

/**
 * A JSON:API resource: a subclass's fields are its attributes, and its HasMany fields its
 * relationships.
 */
public abstract class Resource {

    private transient String id;
    private transient String type;
    private transient Document<?> document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The type it was read with, else its class's. */
    public String getType() {
        return type != null ? type : getClass().getAnnotation(JsonApi.class).type();
    }

    void setType(String type) {
        this.type = type;
    }

    /** The document it was read from or set in, whose resources its relationships name. */
    public Document<?> getDocument() {
        return document;
    }

    void setDocument(Document<?> document) {
        this.document = document;
    }
}
