// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes JSON:API resource objects of the registered classes. Asked for Resource itself,
 * it picks the class from each resource's type.
 */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {

    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);
        if (rawType == HasMany.class) {
            return new HasManyAdapter().nullSafe();
        }
        if (rawType == Resource.class) {
            return new ResourceAdapter(moshi, null).nullSafe();
        }
        // A Document class gets null here in this stub, unlike the library, whose factory also
        // builds the adapters that read and write whole JSON:API documents.
        if (!types.containsValue(rawType)) {
            return null;
        }
        return new ResourceAdapter(moshi, moshi.nextAdapter(this, type, annotations)).nullSafe();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new HashMap<>();

        public Builder add(Class<? extends Resource> resourceClass) {
            types.put(resourceClass.getAnnotation(JsonApi.class).type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(types);
        }
    }

    private final class ResourceAdapter extends JsonAdapter<Resource> {
        private final Moshi moshi;
        /** The fields' adapter of one class; null where the class comes from the type. */
        private final JsonAdapter<Object> fields;

        ResourceAdapter(Moshi moshi, JsonAdapter<Object> fields) {
            this.moshi = moshi;
            this.fields = fields;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Resource fromJson(JsonReader reader) throws IOException {
            Map<String, Object> json = (Map<String, Object>) reader.readJsonValue();
            if (fields == null) {
                Class<? extends Resource> resourceClass = types.get(json.get("type"));
                if (resourceClass == null) {
                    resourceClass = types.get(JsonApi.ANY_TYPE);
                }
                if (resourceClass == null) {
                    throw new IOException("No resource class for type " + json.get("type"));
                }
                return moshi.adapter(resourceClass).fromJsonValue(json);
            }
            Map<String, Object> values = new LinkedHashMap<>();
            for (String member : new String[]{"attributes", "relationships"}) {
                if (json.get(member) instanceof Map) {
                    values.putAll((Map<String, Object>) json.get(member));
                }
            }
            Resource resource = (Resource) fields.fromJsonValue(values);
            resource.setId((String) json.get("id"));
            resource.setType((String) json.get("type"));
            return resource;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void toJson(JsonWriter writer, Resource value) throws IOException {
            if (fields == null) {
                ((JsonAdapter<Resource>) moshi.adapter(value.getClass())).toJson(writer, value);
                return;
            }
            Map<String, Object> attributes = (Map<String, Object>) fields.toJsonValue(value);
            Map<String, Object> relationships = new LinkedHashMap<>();
            for (Class<?> c = value.getClass(); c != Resource.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getType() == HasMany.class && attributes.containsKey(field.getName())) {
                        relationships.put(field.getName(), attributes.remove(field.getName()));
                    }
                }
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", value.getType());
            if (value.getId() != null) {
                json.put("id", value.getId());
            }
            json.put("attributes", attributes);
            if (!relationships.isEmpty()) {
                json.put("relationships", relationships);
            }
            writer.jsonValue(json);
        }
    }

    /** A relationship object: its data is one resource identifier, a list of them, or null. */
    private static final class HasManyAdapter extends JsonAdapter<HasMany<?>> {
        @Override
        public HasMany<?> fromJson(JsonReader reader) throws IOException {
            Object data = ((Map<?, ?>) reader.readJsonValue()).get("data");
            HasMany<?> relationship = new HasMany<>();
            for (Object identifier : JsonApiConverterFactory.asList(data)) {
                if (identifier instanceof Map) {
                    Map<?, ?> map = (Map<?, ?>) identifier;
                    relationship.linkage.add(new String[]{(String) map.get("type"), (String) map.get("id")});
                }
            }
            return relationship;
        }

        @Override
        public void toJson(JsonWriter writer, HasMany<?> value) throws IOException {
            List<Map<String, String>> data = new ArrayList<>();
            for (String[] identifier : value.linkage) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("type", identifier[0]);
                map.put("id", identifier[1]);
                data.add(map);
            }
            writer.jsonValue(Collections.singletonMap("data", data));
        }
    }
}
